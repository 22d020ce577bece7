/*
 * Butter Knife entry point for Dj_GovernmentFormActivity: bind creates its ViewBinding, which does
 * every lookup in its constructor, and returns it as the Unbinder.
 */
package com.syretro.zhhc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Dj_GovernmentFormActivity_ViewBinder
    implements ViewBinder<Dj_GovernmentFormActivity> {
  @Override public Unbinder bind(Finder finder, Dj_GovernmentFormActivity target, Object source) {
    return new Dj_GovernmentFormActivity_ViewBinding<>(target, finder, source);
  }
}
