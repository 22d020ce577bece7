/*
 * Copies ten views out of an inflated header layout into the matching fields of a HeaderCyHCView
 * and later clears them again. The constructor does every lookup at once, so each id must exist in
 * source with the stated type. Unbind is the only way to drop the references, and it may run just
 * once.
 */
package com.syretro.zhhc.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class HeaderCyHCView_ViewBinding<T extends HeaderCyHCView> implements Unbinder {
  protected T target;

  public HeaderCyHCView_ViewBinding(T target, Finder finder, Object source) {
    // The target is stored first so that unbind can reach the same object. The fields below are
    // assigned directly, so HeaderCyHCView must keep them visible to this class.
    this.target = target;

    target.imgLy01 = finder.findRequiredViewAsType(source, R.id.img_ly_01, "field 'imgLy01'", ImageView.class);
    target.tvTitle01 = finder.findRequiredViewAsType(source, R.id.tv_title_01, "field 'tvTitle01'", TextView.class);
    target.tvInfo01 = finder.findRequiredViewAsType(source, R.id.tv_info_01, "field 'tvInfo01'", TextView.class);
    target.cyhcLayout01 = finder.findRequiredViewAsType(source, R.id.cyhc_layout_01, "field 'cyhcLayout01'", RelativeLayout.class);
    target.imgLy02 = finder.findRequiredViewAsType(source, R.id.img_ly_02, "field 'imgLy02'", ImageView.class);
    target.tvTitle02 = finder.findRequiredViewAsType(source, R.id.tv_title_02, "field 'tvTitle02'", TextView.class);
    target.tvTitleInfo02 = finder.findRequiredViewAsType(source, R.id.tv_title_info_02, "field 'tvTitleInfo02'", TextView.class);
    target.cyhcLayout02 = finder.findRequiredViewAsType(source, R.id.cyhc_layout_02, "field 'cyhcLayout02'", RelativeLayout.class);
    target.cyhcLayoutTitle = finder.findRequiredViewAsType(source, R.id.cyhc_layout_title, "field 'cyhcLayoutTitle'", RelativeLayout.class);
    target.rmjqTitle = finder.findRequiredViewAsType(source, R.id.rmjq_title, "field 'rmjqTitle'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLy01 = null;
    target.tvTitle01 = null;
    target.tvInfo01 = null;
    target.cyhcLayout01 = null;
    target.imgLy02 = null;
    target.tvTitle02 = null;
    target.tvTitleInfo02 = null;
    target.cyhcLayout02 = null;
    target.cyhcLayoutTitle = null;
    target.rmjqTitle = null;

    this.target = null;
  }
}
