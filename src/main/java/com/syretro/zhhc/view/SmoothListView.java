/*
 * Lets a single scroll listener also receive a per-step callback. setOnScrollListener wraps any
 * OnSmoothScrollListener so that each onScroll is followed by onSmoothScrolling on the same view,
 * and it passes every other listener through untouched.
 */
package com.syretro.zhhc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The home page's list: a ListView whose scroll listener, when it is an OnSmoothScrollListener,
 * also hears onSmoothScrolling with the list on every scroll step.
 */
public class SmoothListView extends ListView {

    public interface OnSmoothScrollListener extends AbsListView.OnScrollListener {
        void onSmoothScrolling(View view);
    }

    public SmoothListView(Context context) {
        super(context);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnScrollListener(final OnScrollListener l) {
        // Plain listeners and null fail this check and are installed as given, with no wrapper.
        if (!(l instanceof OnSmoothScrollListener)) {
            super.setOnScrollListener(l);
            return;
        }
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                l.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The order is fixed: onScroll with the item counts runs first, then
                // onSmoothScrolling with the same view, once per scroll step.
                l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                ((OnSmoothScrollListener) l).onSmoothScrolling(view);
            }
        });
    }
}
