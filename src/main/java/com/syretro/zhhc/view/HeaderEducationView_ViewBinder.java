/*
 * Hands ButterKnife a HeaderEducationView_ViewBinding, whose constructor performs the view
 * lookups; the returned Unbinder later clears them.
 */
package com.syretro.zhhc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderEducationView_ViewBinder implements ViewBinder<HeaderEducationView> {
  @Override public Unbinder bind(Finder finder, HeaderEducationView target, Object source) {
    return new HeaderEducationView_ViewBinding<>(target, finder, source);
  }
}
