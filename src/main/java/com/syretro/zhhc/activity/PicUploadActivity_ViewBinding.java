/*
 * Assigns the three required views of a PicUploadActivity from the source, each looked up by id
 * and checked against its expected type. unbind nulls those fields and drops the stored target.
 */
package com.syretro.zhhc.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class PicUploadActivity_ViewBinding<T extends PicUploadActivity> implements Unbinder {
  protected T target;

  public PicUploadActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecycler = finder.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.updateButton = finder.findRequiredViewAsType(source, R.id.update_button, "field 'updateButton'", Button.class);
    target.mbackBt = finder.findRequiredViewAsType(source, R.id.mback_bt, "field 'mbackBt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.updateButton = null;
    target.mbackBt = null;

    this.target = null;
  }
}
