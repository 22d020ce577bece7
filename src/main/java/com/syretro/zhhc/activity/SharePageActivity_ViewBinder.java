/*
 * Butter Knife's ViewBinder for SharePageActivity: bind passes the target, finder and source to a
 * new SharePageActivity_ViewBinding, which assigns the views.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SharePageActivity_ViewBinder implements ViewBinder<SharePageActivity> {
  @Override
  public Unbinder bind(Finder finder, SharePageActivity target, Object source) {
    return new SharePageActivity_ViewBinding<>(target, finder, source);
  }
}
