/*
 * Wires the views of the Dj_GovernmentFormActivity1 layout into that activity's fields and later
 * releases them. The constructor looks up each view by resource id in the source through the
 * Finder and stores it in the matching field on the target. unbind nulls that same set of fields
 * and then drops the target reference. The fields are usable only between construction and unbind,
 * and unbind works once.
 */
package com.syretro.zhhc.activity;

import android.support.v7.widget.RecyclerView;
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
 * The type parameter lets this binding serve any subclass of the activity, not only the activity
 * itself.
 */
public class Dj_GovernmentFormActivity1_ViewBinding<T extends Dj_GovernmentFormActivity1> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: Butter Knife's Finder throws if the id is missing from the source or
   * the view is not of the given class, and it names the field from the description string. A
   * layout that drops one of these ids therefore fails here, not later with a null field.
   */
  public Dj_GovernmentFormActivity1_ViewBinding(T target, Finder finder, Object source) {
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
    // divider is bound without a class check, so the field receives a plain View.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.edtTitle = finder.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtTel = finder.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", EditText.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.msFlayout = finder.findRequiredViewAsType(source, R.id.ms_flayout, "field 'msFlayout'", LinearLayout.class);
    target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These lines mirror the constructor field for field; a binding added above needs a matching
    // null here, or the activity keeps that view after unbinding.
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
    target.tvTime = null;
    target.msFlayout = null;
    target.recycler = null;

    // Clearing the reference marks the binding as spent, which the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
