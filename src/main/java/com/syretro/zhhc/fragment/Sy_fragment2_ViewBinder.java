/*
 * Gives ButterKnife a Sy_fragment2_ViewBinding that assigns Sy_fragment2's view fields from
 * source.
 */
package com.syretro.zhhc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Sy_fragment2_ViewBinder implements ViewBinder<Sy_fragment2> {
    @Override public Unbinder bind(Finder finder, Sy_fragment2 target, Object source) {
        return new Sy_fragment2_ViewBinding<>(target, finder, source);
    }
}
