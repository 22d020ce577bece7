/*
 * ButterKnife entry point for Dj_SqHospitalActivity. bind gives the target, finder and source to a
 * new Dj_SqHospitalActivity_ViewBinding and returns it as the Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_SqHospitalActivity_ViewBinder implements ViewBinder<Dj_SqHospitalActivity> {
  @Override
  public Unbinder bind(Finder finder, Dj_SqHospitalActivity target, Object source) {
    return new Dj_SqHospitalActivity_ViewBinding<>(target, finder, source);
  }
}
