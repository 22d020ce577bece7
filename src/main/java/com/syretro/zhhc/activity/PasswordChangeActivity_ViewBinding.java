/*
 * Fills the six view fields of a PasswordChangeActivity from the given source and clears them
 * again on unbind. The constructor looks up each id as a required view of the expected type and
 * assigns it to the matching field. unbind nulls every field and drops the stored target.
 */
package com.syretro.zhhc.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PasswordChangeActivity_ViewBinding<T extends PasswordChangeActivity> implements Unbinder {
  protected T target;

  public PasswordChangeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvYzm = finder.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    target.zcTel = finder.findRequiredViewAsType(source, R.id.zc_tel, "field 'zcTel'", MaterialEditText.class);
    target.zcBt = finder.findRequiredViewAsType(source, R.id.zc_bt, "field 'zcBt'", Button.class);
    target.zcPs = finder.findRequiredViewAsType(source, R.id.zc_ps, "field 'zcPs'", MaterialEditText.class);
    target.zcQrps = finder.findRequiredViewAsType(source, R.id.zc_qrps, "field 'zcQrps'", MaterialEditText.class);
    target.zcYzm = finder.findRequiredViewAsType(source, R.id.zc_yzm, "field 'zcYzm'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYzm = null;
    target.zcTel = null;
    target.zcBt = null;
    target.zcPs = null;
    target.zcQrps = null;
    target.zcYzm = null;

    this.target = null;
  }
}
