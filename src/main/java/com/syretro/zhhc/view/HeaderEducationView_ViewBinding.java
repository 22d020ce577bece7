/*
 * Fills the four annotated view fields of a HeaderEducationView from an inflated layout and clears
 * them on unbind. Every lookup is required, so a missing id or a view of another type makes
 * construction fail with a message naming the field.
 */
package com.syretro.zhhc.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class HeaderEducationView_ViewBinding<T extends HeaderEducationView> implements Unbinder {
  protected T target;

  public HeaderEducationView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBm = finder.findRequiredViewAsType(source, R.id.tv_bm, "field 'tvBm'", TextView.class);
    target.scoreLayout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.tvXwsch = finder.findRequiredViewAsType(source, R.id.tv_xwsch, "field 'tvXwsch'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvBm = null;
    target.scoreLayout = null;
    target.tvXwsch = null;

    this.target = null;
  }
}
