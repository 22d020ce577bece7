/*
 * Creates a My_fragment1_ViewBinding for the given fragment and view source and returns it as the
 * Unbinder.
 */
package com.syretro.zhhc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class My_fragment1_ViewBinder implements ViewBinder<My_fragment1> {
  @Override public Unbinder bind(Finder finder, My_fragment1 target, Object source) {
    return new My_fragment1_ViewBinding<>(target, finder, source);
  }
}
