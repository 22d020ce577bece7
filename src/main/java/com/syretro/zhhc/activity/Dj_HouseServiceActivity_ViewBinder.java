/*
 * Butter Knife entry point for Dj_HouseServiceActivity: bind returns a new ViewBinding for the
 * target, which serves as its Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_HouseServiceActivity_ViewBinder
    implements ViewBinder<Dj_HouseServiceActivity> {
  @Override public Unbinder bind(Finder finder, Dj_HouseServiceActivity target, Object source) {
    return new Dj_HouseServiceActivity_ViewBinding<>(target, finder, source);
  }
}
