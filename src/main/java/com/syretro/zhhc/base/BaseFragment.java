package com.syretro.zhhc.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syretro.zhhc.bean.NullPara;
import com.syretro.zhhc.tools.ToolSP;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The base of the main screen's tab fragments: inflates bindLayout(), binds its views, hears the
 * event bus while its view lives, passes taps to viewClick (through the app-wide double-tap guard)
 * and calls loadData() each time its tab is shown.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();
    protected BaseActivity ba;
    protected ToolSP spc;
    protected Unbinder unbinder;
    private boolean viewReady;

    protected abstract int bindLayout();

    protected abstract void loadData();

    protected abstract void viewClick(View v);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ba = (BaseActivity) getActivity();
        spc = ToolSP.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(bindLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // runs after the subclass's onViewCreated, so what it builds there is ready for loadData
        viewReady = true;
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewReady) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (!LToolClick.isClick()) {
            viewClick(v);
        }
    }

    @Subscribe
    public void onNullEvent(NullPara data) {
    }
}
