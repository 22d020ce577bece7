/*
 * Assigns the activity's two TextView fields when it is constructed and sets them back to null in
 * unbind. findRequiredViewAsType gets the field name for its error text.
 */
package com.syretro.zhhc.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class Dj_UsInfoActivity_ViewBinding<T extends Dj_UsInfoActivity> implements Unbinder {
  protected T target;

  public Dj_UsInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvUs = finder.findRequiredViewAsType(source, R.id.tv_us, "field 'tvUs'", TextView.class);
    target.tvOur = finder.findRequiredViewAsType(source, R.id.tv_our, "field 'tvOur'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUs = null;
    target.tvOur = null;

    this.target = null;
  }
}
