/*
 * Factory for OldManActivity: bind hands target, finder and source to a new
 * OldManActivity_ViewBinding, whose constructor performs the lookups.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OldManActivity_ViewBinder implements ViewBinder<OldManActivity> {
  @Override
  public Unbinder bind(Finder finder, OldManActivity target, Object source) {
    return new OldManActivity_ViewBinding<>(target, finder, source);
  }
}
