/*
 * Fills My_fragment1's seven annotated view fields by looking up each layout id in source through
 * Finder with the expected view type. It keeps the fragment so that unbind can later set those
 * fields back to null.
 */
package com.syretro.zhhc.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class My_fragment1_ViewBinding<T extends My_fragment1> implements Unbinder {
  protected T target;

  public My_fragment1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description names the field that each lookup fills, for Finder's use.
    target.imgMy = finder.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.tvNameType = finder.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.mlayout = finder.findRequiredViewAsType(source, R.id.mlayout, "field 'mlayout'", LinearLayout.class);
    target.tvLogin = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.btBack = finder.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", Button.class);
    target.tvXxInfo = finder.findRequiredViewAsType(source, R.id.tv_xx_info, "field 'tvXxInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: unbind clears it last, so a second call throws instead
    // of running on an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgMy = null;
    target.tvNameType = null;
    target.tvSex = null;
    target.mlayout = null;
    target.tvLogin = null;
    target.btBack = null;
    target.tvXxInfo = null;

    this.target = null;
  }
}
