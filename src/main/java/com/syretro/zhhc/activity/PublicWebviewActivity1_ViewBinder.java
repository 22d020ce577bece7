/*
 * Butter Knife's ViewBinder for PublicWebviewActivity1: bind passes the target, finder and source
 * straight to a new PublicWebviewActivity1_ViewBinding, which does the field lookups.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PublicWebviewActivity1_ViewBinder implements ViewBinder<PublicWebviewActivity1> {
  @Override
  public Unbinder bind(Finder finder, PublicWebviewActivity1 target, Object source) {
    return new PublicWebviewActivity1_ViewBinding<>(target, finder, source);
  }
}
