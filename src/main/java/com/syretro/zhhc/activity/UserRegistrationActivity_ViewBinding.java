/*
 * Binds and unbinds the eight annotated view fields of UserRegistrationActivity. The constructor
 * looks up each view by id and casts it to the field's type. unbind nulls every field and drops
 * the target.
 */
package com.syretro.zhhc.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class UserRegistrationActivity_ViewBinding<T extends UserRegistrationActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: ButterKnife fails with an exception naming the field if an id is
   * missing or has the wrong view type.
   */
  public UserRegistrationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvYzm = finder.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    target.zcTel = finder.findRequiredViewAsType(source, R.id.zc_tel, "field 'zcTel'", MaterialEditText.class);
    target.zcBt = finder.findRequiredViewAsType(source, R.id.zc_bt, "field 'zcBt'", Button.class);
    target.zcPs = finder.findRequiredViewAsType(source, R.id.zc_ps, "field 'zcPs'", MaterialEditText.class);
    target.zcQrps = finder.findRequiredViewAsType(source, R.id.zc_qrps, "field 'zcQrps'", MaterialEditText.class);
    target.zcYzm = finder.findRequiredViewAsType(source, R.id.zc_yzm, "field 'zcYzm'", MaterialEditText.class);
    target.zcName = finder.findRequiredViewAsType(source, R.id.zc_name, "field 'zcName'", MaterialEditText.class);
    target.zcIdcard = finder.findRequiredViewAsType(source, R.id.zc_idcard, "field 'zcIdcard'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYzm = null;
    target.zcTel = null;
    target.zcBt = null;
    target.zcPs = null;
    target.zcQrps = null;
    target.zcYzm = null;
    target.zcName = null;
    target.zcIdcard = null;

    // Clearing target is what marks this binding as used up.
    this.target = null;
  }
}
