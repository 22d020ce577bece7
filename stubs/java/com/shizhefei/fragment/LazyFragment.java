// Replacement of shizhefei ViewPagerIndicator's LazyFragment, which no registry here serves: a
// Fragment whose view is built (onCreateViewLazy) once it is visible to the user, which it is by
// default when added outside a pager.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends Fragment {
    protected LayoutInflater inflater;
    private FrameLayout root;
    private Bundle savedState;
    private boolean created;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedState = savedInstanceState;
        root = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint()) {
            created = true;
            onCreateViewLazy(savedInstanceState);
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && root != null && !created) {
            created = true;
            onCreateViewLazy(savedState);
            onResumeLazy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (created) {
            onResumeLazy();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (created) {
            onDestroyViewLazy();
        }
        created = false;
        root = null;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /**
     * Only create, resume and destroy hooks exist here, with no pause or stop hooks and no switch
     * that turns lazy building off, as the library's LazyFragment has.
     */
    protected void onResumeLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, root, false));
    }

    public void setContentView(View view) {
        root.removeAllViews();
        root.addView(view);
    }

    public View findViewById(int id) {
        return root == null ? null : root.findViewById(id);
    }
}
