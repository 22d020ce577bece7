/*
 * Butter Knife binding for SharePageActivity. The constructor looks up the QR ImageView and the
 * share Button by id and stores them in the activity's @BindView fields. unbind sets both fields
 * and the stored target back to null, and a repeated unbind throws.
 */
package com.syretro.zhhc.activity;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

// Generated code from Butter Knife. Do not modify!
public class SharePageActivity_ViewBinding<T extends SharePageActivity> implements Unbinder {
  protected T target;

  public SharePageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups fail if the id is missing from the layout or the view has a different type.
    target.qrImgSharepage = finder.findRequiredViewAsType(source, R.id.qr_img_sharepage, "field 'qrImgSharepage'", ImageView.class);
    target.shareBtnSharepage = finder.findRequiredViewAsType(source, R.id.share_btn_sharepage, "field 'shareBtnSharepage'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrImgSharepage = null;
    target.shareBtnSharepage = null;

    this.target = null;
  }
}
