/*
 * Factory that ButterKnife uses to create the field binding for a UserRegistrationActivity.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserRegistrationActivity_ViewBinder implements ViewBinder<UserRegistrationActivity> {
  @Override
  public Unbinder bind(Finder finder, UserRegistrationActivity target, Object source) {
    return new UserRegistrationActivity_ViewBinding<>(target, finder, source);
  }
}
