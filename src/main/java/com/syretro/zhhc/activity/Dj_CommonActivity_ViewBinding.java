package com.syretro.zhhc.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Fills Dj_CommonActivity's @BindView fields from its layout. unbind clears them and may run only once.
 */
public class Dj_CommonActivity_ViewBinding<T extends Dj_CommonActivity> implements Unbinder {
  protected T target;

  public Dj_CommonActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy = null;

    this.target = null;
  }
}
