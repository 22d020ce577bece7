/*
 * Butter Knife binder for Dj_YlHealthActivity; bind returns a new Dj_YlHealthActivity_ViewBinding
 * built from the target, finder and source as its Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class Dj_YlHealthActivity_ViewBinder implements ViewBinder<Dj_YlHealthActivity> {
  @Override
  public Unbinder bind(final Finder finder, final Dj_YlHealthActivity target, Object source) {
    return new Dj_YlHealthActivity_ViewBinding<>(target, finder, source);
  }
}
