/*
 * Creates a News_fragment_ViewBinding for the given fragment and view source and returns it as the
 * Unbinder.
 */
package com.syretro.zhhc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class News_fragment_ViewBinder implements ViewBinder<News_fragment> {
  @Override public Unbinder bind(Finder finder, News_fragment target, Object source) {
    return new News_fragment_ViewBinding<>(target, finder, source);
  }
}
