/*
 * Looks up the single recycler view through the finder and stores it on the activity, and unbind
 * clears it. After one unbind the target is null, so a second call throws.
 */
package com.syretro.zhhc.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Fills Dj_TrafficTripActivity's @BindView fields from its layout. unbind clears them and may run only once.
 */
public class Dj_TrafficTripActivity_ViewBinding<T extends Dj_TrafficTripActivity> implements Unbinder {
  /**
   * Cleared by unbind, which then refuses to run again.
   */
  protected T target;

  public Dj_TrafficTripActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or one of another type makes ButterKnife fail here, naming tRecyclerView in
    // its message.
    target.tRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'tRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tRecyclerView = null;

    this.target = null;
  }
}
