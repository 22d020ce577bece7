/*
 * Butter Knife entry point for PasswordChangeActivity: bind creates a
 * PasswordChangeActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordChangeActivity_ViewBinder implements ViewBinder<PasswordChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, PasswordChangeActivity target, Object source) {
    return new PasswordChangeActivity_ViewBinding<>(target, finder, source);
  }
}
