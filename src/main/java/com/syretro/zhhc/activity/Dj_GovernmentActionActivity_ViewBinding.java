/*
 * Sets Dj_GovernmentActionActivity's reclistZwws field from the source when constructed and nulls
 * it in unbind.
 */
package com.syretro.zhhc.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Fills Dj_GovernmentActionActivity's @BindView fields from its layout. unbind clears them and may run only once.
 */
public class Dj_GovernmentActionActivity_ViewBinding<T extends Dj_GovernmentActionActivity> implements Unbinder {
  protected T target;

  public Dj_GovernmentActionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The layout id is reclist_zwws; the call throws when it is absent or not a RecyclerView.
    target.reclistZwws = finder.findRequiredViewAsType(source, R.id.reclist_zwws, "field 'reclistZwws'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reclistZwws = null;

    this.target = null;
  }
}
