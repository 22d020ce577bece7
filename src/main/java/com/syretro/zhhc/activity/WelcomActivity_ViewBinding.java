package com.syretro.zhhc.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Fills WelcomActivity's @BindView fields from its layout. unbind clears them and may run only once.
 */
public class WelcomActivity_ViewBinding<T extends WelcomActivity> implements Unbinder {
  protected T target;

  public WelcomActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;

    this.target = null;
  }
}
