/*
 * Sets the four bound TextView fields of a HeaderLifePaymentView from an inflated layout and nulls
 * them on unbind. tvLife is required here too, so the layout must contain it even though
 * HeaderLifePaymentView attaches no listener to it.
 */
package com.syretro.zhhc.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class HeaderLifePaymentView_ViewBinding<T extends HeaderLifePaymentView> implements Unbinder {
  protected T target;

  public HeaderLifePaymentView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLife = finder.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
    target.tvLifeWater = finder.findRequiredViewAsType(source, R.id.tv_life_water, "field 'tvLifeWater'", TextView.class);
    target.tvLifeDf = finder.findRequiredViewAsType(source, R.id.tv_life_df, "field 'tvLifeDf'", TextView.class);
    target.tvLifeJkda = finder.findRequiredViewAsType(source, R.id.tv_life_jkda, "field 'tvLifeJkda'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLife = null;
    target.tvLifeWater = null;
    target.tvLifeDf = null;
    target.tvLifeJkda = null;

    this.target = null;
  }
}
