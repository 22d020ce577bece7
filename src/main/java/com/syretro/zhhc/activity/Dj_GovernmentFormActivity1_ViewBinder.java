/*
 * ButterKnife binder for Dj_GovernmentFormActivity1: bind creates a
 * Dj_GovernmentFormActivity1_ViewBinding from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_GovernmentFormActivity1_ViewBinder implements ViewBinder<Dj_GovernmentFormActivity1> {
  @Override
  public Unbinder bind(Finder finder, Dj_GovernmentFormActivity1 target, Object source) {
    return new Dj_GovernmentFormActivity1_ViewBinding<>(target, finder, source);
  }
}
