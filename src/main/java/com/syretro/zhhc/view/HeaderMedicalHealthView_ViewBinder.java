/*
 * Hands ButterKnife a HeaderMedicalHealthView_ViewBinding, whose constructor resolves all seven
 * views and whose unbind clears them once.
 */
package com.syretro.zhhc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderMedicalHealthView_ViewBinder implements ViewBinder<HeaderMedicalHealthView> {
  @Override public Unbinder bind(Finder finder, HeaderMedicalHealthView target, Object source) {
    return new HeaderMedicalHealthView_ViewBinding<>(target, finder, source);
  }
}
