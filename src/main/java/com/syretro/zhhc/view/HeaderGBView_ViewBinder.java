/*
 * Hands ButterKnife a HeaderGBView_ViewBinding, which binds the views in its constructor and
 * clears them on unbind.
 */
package com.syretro.zhhc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderGBView_ViewBinder implements ViewBinder<HeaderGBView> {
  @Override public Unbinder bind(Finder finder, HeaderGBView target, Object source) {
    return new HeaderGBView_ViewBinding<>(target, finder, source);
  }
}
