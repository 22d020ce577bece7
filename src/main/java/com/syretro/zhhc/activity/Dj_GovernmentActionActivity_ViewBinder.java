/*
 * Hands ButterKnife a factory that creates a new Dj_GovernmentActionActivity_ViewBinding for the
 * target activity and source on each bind call.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_GovernmentActionActivity_ViewBinder implements ViewBinder<Dj_GovernmentActionActivity> {
  @Override
  public Unbinder bind(Finder finder, Dj_GovernmentActionActivity target, Object source) {
    return new Dj_GovernmentActionActivity_ViewBinding<>(target, finder, source);
  }
}
