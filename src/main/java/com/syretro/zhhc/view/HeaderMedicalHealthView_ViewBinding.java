/*
 * Assigns the seven bound views of a HeaderMedicalHealthView from an inflated layout and clears
 * them on unbind. Every lookup is required: an absent id, or a view that is not the stated
 * ImageView, RelativeLayout or TextView, aborts construction with a message built from the quoted
 * field name.
 */
package com.syretro.zhhc.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class HeaderMedicalHealthView_ViewBinding<T extends HeaderMedicalHealthView> implements Unbinder {
  protected T target;

  public HeaderMedicalHealthView_ViewBinding(T target, Finder finder, Object source) {
    // Kept so unbind can clear the same target. The fields are written directly, which works
    // because they are package-private in HeaderMedicalHealthView.
    this.target = target;

    target.tvJzfwTitle = finder.findRequiredViewAsType(source, R.id.tv_jzfw_title, "field 'tvJzfwTitle'", TextView.class);
    target.imgJzfwGo = finder.findRequiredViewAsType(source, R.id.img_jzfw_go, "field 'imgJzfwGo'", ImageView.class);
    target.jzfwLayout = finder.findRequiredViewAsType(source, R.id.jzfw_layout, "field 'jzfwLayout'", RelativeLayout.class);
    target.tvJzfwJtbm = finder.findRequiredViewAsType(source, R.id.tv_jzfw_jtbm, "field 'tvJzfwJtbm'", TextView.class);
    target.tvJzfwJjbj = finder.findRequiredViewAsType(source, R.id.tv_jzfw_jjbj, "field 'tvJzfwJjbj'", TextView.class);
    target.tvJzfwBjfw = finder.findRequiredViewAsType(source, R.id.tv_jzfw_bjfw, "field 'tvJzfwBjfw'", TextView.class);
    target.tvJzfwBrph = finder.findRequiredViewAsType(source, R.id.tv_jzfw_brph, "field 'tvJzfwBrph'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Repeated unbind calls throw here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJzfwTitle = null;
    target.imgJzfwGo = null;
    target.jzfwLayout = null;
    target.tvJzfwJtbm = null;
    target.tvJzfwJjbj = null;
    target.tvJzfwBjfw = null;
    target.tvJzfwBrph = null;

    this.target = null;
  }
}
