/*
 * ButterKnife binder for Dj_AskPublishActivity: bind returns a new
 * Dj_AskPublishActivity_ViewBinding, which fills the activity's bound views and serves as the
 * Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_AskPublishActivity_ViewBinder implements ViewBinder<Dj_AskPublishActivity> {
  @Override
  public Unbinder bind(Finder finder, Dj_AskPublishActivity target, Object source) {
    return new Dj_AskPublishActivity_ViewBinding<>(target, finder, source);
  }
}
