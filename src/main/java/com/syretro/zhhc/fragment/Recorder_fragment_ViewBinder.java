package com.syretro.zhhc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 试听录音布局的黄油刀ViewBinder实现
 *
 */

public final class Recorder_fragment_ViewBinder implements ViewBinder<Recorder_fragment> {
    /**
     * 试听录音布局的黄油刀ViewBinder实现
     * @param finder finder
     * @param target 绑定的布局
     * @param source source
     * @return Unbinder
     */
    @Override public Unbinder bind(Finder finder, Recorder_fragment target, Object source) {
        // Each call creates a fresh binding; its unbind clears the ten view fields on the
        // fragment.
        return new Recorder_fragment_ViewBinding<>(target, finder, source);
    }
}
