/*
 * Hands ButterKnife a HeaderLifePaymentView_ViewBinding; its constructor does the lookups and the
 * returned Unbinder clears them once.
 */
package com.syretro.zhhc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderLifePaymentView_ViewBinder implements ViewBinder<HeaderLifePaymentView> {
  @Override public Unbinder bind(Finder finder, HeaderLifePaymentView target, Object source) {
    return new HeaderLifePaymentView_ViewBinding<>(target, finder, source);
  }
}
