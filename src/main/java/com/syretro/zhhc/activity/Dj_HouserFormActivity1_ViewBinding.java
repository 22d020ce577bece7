/*
 * Sets Dj_HouserFormActivity1's refresh layout and its list from the source when constructed.
 * unbind nulls both fields.
 */
package com.syretro.zhhc.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Fills Dj_HouserFormActivity1's @BindView fields from its layout. unbind clears them and may run only once.
 */
public class Dj_HouserFormActivity1_ViewBinding<T extends Dj_HouserFormActivity1> implements Unbinder {
  protected T target;

  public Dj_HouserFormActivity1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is missing or of another type. When the
    // first lookup throws, the second field stays unset.
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerview = null;

    // Clearing the target is what marks the binding as spent.
    this.target = null;
  }
}
