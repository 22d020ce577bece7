package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_TrafficTripActivity_ViewBinder implements ViewBinder<Dj_TrafficTripActivity> {
  @Override
  public Unbinder bind(Finder finder, Dj_TrafficTripActivity target, Object source) {
    return new Dj_TrafficTripActivity_ViewBinding<>(target, finder, source);
  }
}
