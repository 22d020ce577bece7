/*
 * Question-publishing screen. It builds a title bar whose back icon calls goBack, and it makes the
 * category frame clickable with this activity as its listener. viewClick matches the frame's id
 * and opens Dj_AskTypeActivity, where a question category is chosen. ButterKnife binds the views
 * in onCreate after the base class's onCreate has run.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.util.TitleBuilder;

/**
 * @Description:发布问题
 */
public class Dj_AskPublishActivity extends BaseActivity {
    @BindView(R.id.flayout_type)
    FrameLayout flayoutType;

    @Override
    public int bindLayout() {
        return R.layout.activity_dj_askpublish;
    }

    @Override
    public void initView(View view) {
        initTitle();
        BaseUtil.setMaterialRipple(flayoutType);
        flayoutType.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView field flayoutType from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.flayout_type:
                // Started without requesting a result, so the category chosen on that screen is
                // not passed back here.
                Intent intent = new Intent(this, Dj_AskTypeActivity.class);

                startActivity(intent);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    /**
     * 初始化标题
     */

    private void initTitle() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText("发布问题", Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.hideDivider();
        titleBuilder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {
                goBack();
            }
        });
    }
}
