/*
 * Binds ten views from a Sy_fragment layout into the fragment's fields when constructed, and
 * clears them again on unbind. The constructor looks up each id in the given source through Butter
 * Knife's Finder. unbind nulls the same fields and drops the target, so construction must come
 * first and unbind may run only once.
 */
package com.syretro.zhhc.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

/**
 * Holds the fragment only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class Sy_fragment_ViewBinding<T extends Sy_fragment> implements Unbinder {
  protected T target;

  public Sy_fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or belongs to another view type, and the
    // quoted field name goes into that error, so the layout must contain all ten ids with these
    // types.
    target.mListView = finder.findRequiredViewAsType(source, R.id.mlistView, "field 'mListView'", ListView.class);
    target.imgSySearch = finder.findRequiredViewAsType(source, R.id.img_sy_search, "field 'imgSySearch'", ImageView.class);
    target.imgSyCy = finder.findRequiredViewAsType(source, R.id.img_sy_cy, "field 'imgSyCy'", ImageView.class);
    target.cyFlayout = finder.findRequiredViewAsType(source, R.id.cy_flayout, "field 'cyFlayout'", FrameLayout.class);
    target.mTopbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", LinearLayout.class);
    target.imgSyLr = finder.findRequiredViewAsType(source, R.id.img_sy_lr, "field 'imgSyLr'", ImageView.class);
    target.cyFlayoutLr = finder.findRequiredViewAsType(source, R.id.cy_flayout_lr, "field 'cyFlayoutLr'", FrameLayout.class);
    target.tvSySs = finder.findRequiredViewAsType(source, R.id.tv_sy_ss, "field 'tvSySs'", TextView.class);
    target.syLayout = finder.findRequiredViewAsType(source, R.id.sy_layout, "field 'syLayout'", LinearLayout.class);
    target.imgJxw = finder.findRequiredViewAsType(source, R.id.img_jxw, "field 'imgJxw'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.imgSySearch = null;
    target.imgSyCy = null;
    target.cyFlayout = null;
    target.mTopbar = null;
    target.imgSyLr = null;
    target.cyFlayoutLr = null;
    target.tvSySs = null;
    target.syLayout = null;
    target.imgJxw = null;

    this.target = null;
  }
}
