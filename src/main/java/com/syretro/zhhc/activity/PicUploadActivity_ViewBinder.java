/*
 * Butter Knife entry point for PicUploadActivity: bind creates a PicUploadActivity_ViewBinding,
 * which does the lookups and is returned as the Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicUploadActivity_ViewBinder implements ViewBinder<PicUploadActivity> {
  @Override
  public Unbinder bind(Finder finder, PicUploadActivity target, Object source) {
    return new PicUploadActivity_ViewBinding<>(target, finder, source);
  }
}
