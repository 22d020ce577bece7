package com.syretro.zhhc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 首页面布局的黄油刀ViewBinder实现
 *
 */

public final class Sy_fragment_ViewBinder implements ViewBinder<Sy_fragment> {
    /**
     * 首页面布局的黄油刀ViewBinder实现
     * @param finder finder
     * @param target 绑定的布局
     * @param source source
     * @return Unbinder
     */
    @Override public Unbinder bind(Finder finder, Sy_fragment target, Object source) {
        // Creates a new binding for each call; the returned Unbinder releases its views.
        return new Sy_fragment_ViewBinding<>(target, finder, source);
    }
}
