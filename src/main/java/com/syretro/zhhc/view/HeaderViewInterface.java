/*
 * Base for ListView header builders: it keeps the activity and its inflater, and fillView screens
 * an entity before the subclass's getView uses it.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

/**
 * ListView 的Header 视图
 *
 */

public abstract class HeaderViewInterface<T> {

    protected LayoutInflater mInflate;
    protected Activity mActivity;
    protected T mEntity;

    public HeaderViewInterface(Activity activity) {
        this.mActivity = activity;
        mInflate = LayoutInflater.from(mActivity);
    }
    /**
     * @return true if fill view success, or false
     */
    public boolean fillView(T e, ListView rootView) {
    	// Null or empty-List entities return false, leaving mEntity and the list untouched. With
    	// the views here, each accepted call stores the entity and adds one more header.
    	if (e == null) {
    		return false;
    	}
    	if (e instanceof List && ((List<?>) e).size() == 0) {
    		return false;
    	}
        this.mEntity = e;
        getView(e, rootView);
    	return true;
    }

    protected abstract void getView(T e, ListView rootView);
}
