/*
 * ButterKnife binder for Dj_CommonActivity: bind hands target, finder and source to a new
 * Dj_CommonActivity_ViewBinding and returns it as the Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_CommonActivity_ViewBinder implements ViewBinder<Dj_CommonActivity> {
  @Override
  public Unbinder bind(Finder finder, Dj_CommonActivity target, Object source) {
    return new Dj_CommonActivity_ViewBinding<>(target, finder, source);
  }
}
