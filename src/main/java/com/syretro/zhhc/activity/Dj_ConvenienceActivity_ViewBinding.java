/*
 * Sets Dj_ConvenienceActivity's bmRecyclerView field from the source when constructed and clears
 * it again in unbind.
 */
package com.syretro.zhhc.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Fills Dj_ConvenienceActivity's @BindView fields from its layout. unbind clears them and may run only once.
 */
public class Dj_ConvenienceActivity_ViewBinding<T extends Dj_ConvenienceActivity> implements Unbinder {
  protected T target;

  public Dj_ConvenienceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, naming the field, when R.id.bmRecyclerView is missing or is not a RecyclerView.
    target.bmRecyclerView = finder.findRequiredViewAsType(source, R.id.bmRecyclerView, "field 'bmRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding is spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bmRecyclerView = null;

    this.target = null;
  }
}
