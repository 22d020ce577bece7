/*
 * Lets ButterKnife bind HeaderConvenienceQueryView: bind passes target, finder and source to a new
 * HeaderConvenienceQueryView_ViewBinding, which does the lookups.
 */
package com.syretro.zhhc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderConvenienceQueryView_ViewBinder implements ViewBinder<HeaderConvenienceQueryView> {
    @Override public Unbinder bind(Finder finder, HeaderConvenienceQueryView target, Object source) {
        return new HeaderConvenienceQueryView_ViewBinding<>(target, finder, source);
    }
}
