/*
 * Assigns ChangePasswordActivity's four view fields when constructed and clears them on unbind.
 * The Finder resolves each id against source. findRequiredViewAsType is the ButterKnife lookup
 * that fails when the view is absent, and it puts the quoted field name in the error message.
 */
package com.syretro.zhhc.activity;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  public ChangePasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.medtYps = finder.findRequiredViewAsType(source, R.id.medt_yps, "field 'medtYps'", MaterialEditText.class);
    target.medtNewpas = finder.findRequiredViewAsType(source, R.id.medt_newpas, "field 'medtNewpas'", MaterialEditText.class);
    target.medtQrnewpas = finder.findRequiredViewAsType(source, R.id.medt_qrnewpas, "field 'medtQrnewpas'", MaterialEditText.class);
    target.xgBt = finder.findRequiredViewAsType(source, R.id.xg_bt, "field 'xgBt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medtYps = null;
    target.medtNewpas = null;
    target.medtQrnewpas = null;
    target.xgBt = null;

    this.target = null;
  }
}
