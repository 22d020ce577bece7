/*
 * Looks up each of seven views by id in the source and assigns it to the matching LoginActivity
 * field. The lookup fails if a view is absent or has the wrong type. unbind nulls those fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.syretro.zhhc.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or has the wrong
    // type.
    target.imgBack = finder.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.logUser = finder.findRequiredViewAsType(source, R.id.log_user, "field 'logUser'", MaterialEditText.class);
    target.logPs = finder.findRequiredViewAsType(source, R.id.log_ps, "field 'logPs'", MaterialEditText.class);
    target.cboxRmb = finder.findRequiredViewAsType(source, R.id.cbox_rmb, "field 'cboxRmb'", CheckBox.class);
    target.fgetLayout = finder.findRequiredViewAsType(source, R.id.fget_layout, "field 'fgetLayout'", LinearLayout.class);
    target.btLogin = finder.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.zcLayout = finder.findRequiredViewAsType(source, R.id.zc_layout, "field 'zcLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.logUser = null;
    target.logPs = null;
    target.cboxRmb = null;
    target.fgetLayout = null;
    target.btLogin = null;
    target.zcLayout = null;

    this.target = null;
  }
}
