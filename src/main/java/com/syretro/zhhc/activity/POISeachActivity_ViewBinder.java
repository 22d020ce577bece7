/*
 * Creates the view binding for a POISeachActivity by passing the target, finder and source on to
 * POISeachActivity_ViewBinding.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class POISeachActivity_ViewBinder implements ViewBinder<POISeachActivity> {
  @Override public Unbinder bind(Finder finder, final POISeachActivity target, Object source) {
    return new POISeachActivity_ViewBinding<>(target, finder, source);
  }
}
