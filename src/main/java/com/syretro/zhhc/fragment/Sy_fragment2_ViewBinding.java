/*
 * Fills Sy_fragment2's package-private view fields for ButterKnife. The constructor uses finder to
 * look up ten ids in source, namely the list, the search and other icons, two frame layouts, the
 * top bar, a text view and a layout. It checks each view against the given class and assigns it to
 * target. unbind sets all ten fields back to null and clears target, and a repeated unbind throws
 * IllegalStateException.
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

public class Sy_fragment2_ViewBinding<T extends Sy_fragment2> implements Unbinder {
    protected T target;

    public Sy_fragment2_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup makes ButterKnife fail with the quoted field name if the id is
        // absent from source or the view is of another type.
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
        // Fails on a second unbind because target was set to null by the first call.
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

        // Dropping target releases the fragment so this binding no longer holds it.
        this.target = null;
    }
}
