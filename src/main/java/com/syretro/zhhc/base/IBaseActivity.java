package com.syretro.zhhc.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

/**
 * Hooks that BaseActivity calls. bindLayout, initView and doBusiness run in onCreate. viewClick
 * receives debounced clicks, and baseH receives every baseHandler message.
 */
public interface IBaseActivity {

    /**
     * 绑定布局
     * @return
     */
    int bindLayout();

    /**
     * 初始化视图
     * @param view
     */
    void initView(View view);

    /**
     * 初始化数据
     * @param context
     */
    void doBusiness(Context context,Bundle savedInstanceState);

    /**
     * view点击事件
     * @param v
     */
    void viewClick(View v);

    /**
     * 网络事件
     * @param msg
     */
    void baseH(Message msg);
}
