/*
 * Factory that ButterKnife uses to create the field binding for a WelcomActivity.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WelcomActivity_ViewBinder implements ViewBinder<WelcomActivity> {
  @Override
  public Unbinder bind(Finder finder, WelcomActivity target, Object source) {
    return new WelcomActivity_ViewBinding<>(target, finder, source);
  }
}
