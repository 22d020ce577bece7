/*
 * Binds the views of the Dj_GovernmentFormActivity layout to that activity's fields and releases
 * them again. Each view is looked up by id in the source through the Finder and assigned to the
 * target's matching field. unbind nulls the same fields and then forgets the target, so it can run
 * only once. The set of fields includes f1 and has no recycler.
 */
package com.syretro.zhhc.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Accepts the activity or any subclass of it; target stays set until unbind.
 */
public class Dj_GovernmentFormActivity_ViewBinding<T extends Dj_GovernmentFormActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequired call throws with the field's description if the id is absent or the view has
   * the wrong class, so a layout mismatch surfaces at bind time.
   */
  public Dj_GovernmentFormActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.addressFlayout = finder.findRequiredViewAsType(source, R.id.address_flayout, "field 'addressFlayout'", FrameLayout.class);
    target.edtMs = finder.findRequiredViewAsType(source, R.id.edt_ms, "field 'edtMs'", EditText.class);
    target.typeFlayyout = finder.findRequiredViewAsType(source, R.id.type_flayyout, "field 'typeFlayyout'", FrameLayout.class);
    target.edtType = finder.findRequiredViewAsType(source, R.id.edt_type, "field 'edtType'", EditText.class);
    target.btQrtj = finder.findRequiredViewAsType(source, R.id.bt_qrtj, "field 'btQrtj'", Button.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.centerLayout = finder.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", FrameLayout.class);
    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", FrameLayout.class);
    // Only divider is bound as an untyped View; every other field is checked against its widget
    // class.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.edtTitle = finder.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtTel = finder.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", EditText.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // f1 is bound as a FrameLayout.
    target.f1 = finder.findRequiredViewAsType(source, R.id.f1, "field 'f1'", FrameLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.msFlayout = finder.findRequiredViewAsType(source, R.id.ms_flayout, "field 'msFlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor has its own null here, and the two lists must stay in
    // step.
    target.tvAddress = null;
    target.addressFlayout = null;
    target.edtMs = null;
    target.typeFlayyout = null;
    target.edtType = null;
    target.btQrtj = null;
    target.leftLayout = null;
    target.centerLayout = null;
    target.rightLayout = null;
    target.divider = null;
    target.titleLayout = null;
    target.edtTitle = null;
    target.edtName = null;
    target.edtTel = null;
    target.tvNum = null;
    target.f1 = null;
    target.tvTime = null;
    target.msFlayout = null;

    // Without this reset the guard above could never detect a repeated unbind.
    this.target = null;
  }
}
