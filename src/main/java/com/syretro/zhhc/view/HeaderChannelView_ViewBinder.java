/*
 * Lets ButterKnife bind HeaderChannelView: bind passes target, finder and source to a new
 * HeaderChannelView_ViewBinding, which does the lookup.
 */
package com.syretro.zhhc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderChannelView_ViewBinder implements ViewBinder<HeaderChannelView> {
    @Override public Unbinder bind(Finder finder, HeaderChannelView target, Object source) {
        return new HeaderChannelView_ViewBinding<>(target, finder, source);
    }
}
