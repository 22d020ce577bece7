/*
 * Assigns the four bound views of a HeaderGBView, including its WebView, from an inflated layout
 * and nulls them on unbind. Each lookup is required and checked against the stated type. The order
 * of the lookups does not matter because none depends on another.
 */
package com.syretro.zhhc.view;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class HeaderGBView_ViewBinding<T extends HeaderGBView> implements Unbinder {
  protected T target;

  public HeaderGBView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvJt = finder.findRequiredViewAsType(source, R.id.tv_jt, "field 'tvJt'", TextView.class);
    target.tvLy = finder.findRequiredViewAsType(source, R.id.tv_ly, "field 'tvLy'", TextView.class);
    target.weatherWeb = finder.findRequiredViewAsType(source, R.id.weather_web, "field 'weatherWeb'", WebView.class);
    target.btXx = finder.findRequiredViewAsType(source, R.id.bt_xx, "field 'btXx'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJt = null;
    target.tvLy = null;
    target.weatherWeb = null;
    target.btXx = null;

    this.target = null;
  }
}
