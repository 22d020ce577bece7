/*
 * Sets Dj_AskTypeActivity's asktypeRcview field from the source when constructed and nulls it in
 * unbind.
 */
package com.syretro.zhhc.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Fills Dj_AskTypeActivity's @BindView fields from its layout. unbind clears them and may run only once.
 */
public class Dj_AskTypeActivity_ViewBinding<T extends Dj_AskTypeActivity> implements Unbinder {
  protected T target;

  public Dj_AskTypeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, with the field name, when R.id.asktypeRcview is absent or not a RecyclerView.
    target.asktypeRcview = finder.findRequiredViewAsType(source, R.id.asktypeRcview, "field 'asktypeRcview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.asktypeRcview = null;

    this.target = null;
  }
}
