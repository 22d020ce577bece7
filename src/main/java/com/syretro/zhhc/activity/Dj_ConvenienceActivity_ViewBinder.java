/*
 * ButterKnife binder for Dj_ConvenienceActivity: bind returns a new
 * Dj_ConvenienceActivity_ViewBinding, which fills the activity's bound views and serves as the
 * Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_ConvenienceActivity_ViewBinder implements ViewBinder<Dj_ConvenienceActivity> {
  @Override
  public Unbinder bind(Finder finder, Dj_ConvenienceActivity target, Object source) {
    return new Dj_ConvenienceActivity_ViewBinding<>(target, finder, source);
  }
}
