/*
 * Sets Dj_AskPublishActivity's flayoutType field from the source in the constructor and nulls it
 * in unbind.
 */
package com.syretro.zhhc.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Fills Dj_AskPublishActivity's @BindView fields from its layout. unbind clears them and may run only once.
 */
public class Dj_AskPublishActivity_ViewBinding<T extends Dj_AskPublishActivity> implements Unbinder {
  protected T target;

  public Dj_AskPublishActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, naming the field, when R.id.flayout_type is missing or is not a FrameLayout.
    target.flayoutType = finder.findRequiredViewAsType(source, R.id.flayout_type, "field 'flayoutType'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flayoutType = null;

    this.target = null;
  }
}
