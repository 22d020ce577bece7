/*
 * Assigns the ten ImageView fields of an OldManActivity by looking up each layout id in source
 * through the Finder, and unbind clears them again. The target reference doubles as the bound
 * flag: non-null while views are bound, null once released.
 */
package com.syretro.zhhc.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class OldManActivity_ViewBinding<T extends OldManActivity> implements Unbinder {
  /**
   * Kept only until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  public OldManActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id to exist in source as an ImageView; the quoted label names the
    // field in the failure raised when it does not.
    target.ivGyTran = finder.findRequiredViewAsType(source, R.id.iv_gy_tran, "field 'ivGyTran'", ImageView.class);
    target.ivGyHealth = finder.findRequiredViewAsType(source, R.id.iv_gy_health, "field 'ivGyHealth'", ImageView.class);
    target.ivGyWork = finder.findRequiredViewAsType(source, R.id.iv_gy_work, "field 'ivGyWork'", ImageView.class);
    target.ivGyGavor = finder.findRequiredViewAsType(source, R.id.iv_gy_gavor, "field 'ivGyGavor'", ImageView.class);
    target.ivGyPeo = finder.findRequiredViewAsType(source, R.id.iv_gy_peo, "field 'ivGyPeo'", ImageView.class);
    target.ivGyHome = finder.findRequiredViewAsType(source, R.id.iv_gy_home, "field 'ivGyHome'", ImageView.class);
    target.ivGyQues = finder.findRequiredViewAsType(source, R.id.iv_gy_ques, "field 'ivGyQues'", ImageView.class);
    target.ivGyBeside = finder.findRequiredViewAsType(source, R.id.iv_gy_beside, "field 'ivGyBeside'", ImageView.class);
    target.ivGyImgback = finder.findRequiredViewAsType(source, R.id.iv_gy_imgback, "field 'ivGyImgback'", ImageView.class);
    target.ivGyNews = finder.findRequiredViewAsType(source, R.id.iv_gy_news, "field 'ivGyNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGyTran = null;
    target.ivGyHealth = null;
    target.ivGyWork = null;
    target.ivGyGavor = null;
    target.ivGyPeo = null;
    target.ivGyHome = null;
    target.ivGyQues = null;
    target.ivGyBeside = null;
    target.ivGyImgback = null;
    target.ivGyNews = null;

    // Dropping the reference releases the activity and arms the check above against repeated
    // unbinding.
    this.target = null;
  }
}
