/*
 * ButterKnife entry point for Dj_UsInfoActivity. bind gives the target, finder and source to a new
 * Dj_UsInfoActivity_ViewBinding and returns it as the Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_UsInfoActivity_ViewBinder implements ViewBinder<Dj_UsInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, Dj_UsInfoActivity target, Object source) {
    return new Dj_UsInfoActivity_ViewBinding<>(target, finder, source);
  }
}
