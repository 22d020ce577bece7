/*
 * Lets ButterKnife bind HeaderCyHCView: bind passes target, finder and source to a new
 * HeaderCyHCView_ViewBinding, which does the lookups.
 */
package com.syretro.zhhc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderCyHCView_ViewBinder implements ViewBinder<HeaderCyHCView> {
    @Override public Unbinder bind(Finder finder, HeaderCyHCView target, Object source) {
        return new HeaderCyHCView_ViewBinding<>(target, finder, source);
    }
}
