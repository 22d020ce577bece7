/*
 * The ButterKnife entry point for Life_fragment: bind returns a Life_fragment_ViewBinding that
 * holds the target until it is unbound.
 */
package com.syretro.zhhc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Life_fragment_ViewBinder implements ViewBinder<Life_fragment> {
  @Override public Unbinder bind(Finder finder, Life_fragment target, Object source) {
    return new Life_fragment_ViewBinding<>(target, finder, source);
  }
}
