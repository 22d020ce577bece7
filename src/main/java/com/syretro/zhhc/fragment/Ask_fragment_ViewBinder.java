/*
 * The ButterKnife entry point for Ask_fragment: bind wraps the target in an
 * Ask_fragment_ViewBinding, which it returns to be unbound later.
 */
package com.syretro.zhhc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Ask_fragment_ViewBinder implements ViewBinder<Ask_fragment> {
  @Override public Unbinder bind(Finder finder, Ask_fragment target, Object source) {
    return new Ask_fragment_ViewBinding<>(target, finder, source);
  }
}
