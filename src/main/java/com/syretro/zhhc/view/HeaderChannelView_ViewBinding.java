/*
 * Assigns the target's gvChannel field from the gv_channel view as a FixedGridView, and clears it
 * on unbind.
 */
package com.syretro.zhhc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class HeaderChannelView_ViewBinding<T extends HeaderChannelView> implements Unbinder {
  protected T target;

  public HeaderChannelView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gvChannel = finder.findRequiredViewAsType(source, R.id.gv_channel, "field 'gvChannel'", FixedGridView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvChannel = null;

    this.target = null;
  }
}
