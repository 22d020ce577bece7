/*
 * Lets ButterKnife bind HeaderChannel1View: bind passes target, finder and source to a new
 * HeaderChannel1View_ViewBinding, which does the lookups.
 */
package com.syretro.zhhc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderChannel1View_ViewBinder implements ViewBinder<HeaderChannel1View> {
    @Override public Unbinder bind(Finder finder, HeaderChannel1View target, Object source) {
        return new HeaderChannel1View_ViewBinding<>(target, finder, source);
    }
}
