/*
 * ButterKnife entry point for Dj_HouserFormActivity. bind gives the target, finder and source to a
 * new Dj_HouserFormActivity_ViewBinding and returns it as the Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_HouserFormActivity_ViewBinder implements ViewBinder<Dj_HouserFormActivity> {
  @Override
  public Unbinder bind(Finder finder, Dj_HouserFormActivity target, Object source) {
    return new Dj_HouserFormActivity_ViewBinding<>(target, finder, source);
  }
}
