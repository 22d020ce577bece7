/*
 * ButterKnife binder for Dj_AskTypeActivity: bind returns a Dj_AskTypeActivity_ViewBinding, which
 * fills the bound views and acts as the Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_AskTypeActivity_ViewBinder implements ViewBinder<Dj_AskTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, Dj_AskTypeActivity target, Object source) {
    return new Dj_AskTypeActivity_ViewBinding<>(target, finder, source);
  }
}
