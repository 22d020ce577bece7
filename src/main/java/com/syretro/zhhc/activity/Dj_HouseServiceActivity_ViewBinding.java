/*
 * Sets Dj_HouseServiceActivity's jzList field from the source when constructed and nulls it in
 * unbind.
 */
package com.syretro.zhhc.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Fills Dj_HouseServiceActivity's @BindView fields from its layout. unbind clears them and may run only once.
 */
public class Dj_HouseServiceActivity_ViewBinding<T extends Dj_HouseServiceActivity> implements Unbinder {
  protected T target;

  public Dj_HouseServiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Uses layout id jz_list; the call throws, naming the field, when it is missing or not a
    // RecyclerView.
    target.jzList = finder.findRequiredViewAsType(source, R.id.jz_list, "field 'jzList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jzList = null;

    this.target = null;
  }
}
