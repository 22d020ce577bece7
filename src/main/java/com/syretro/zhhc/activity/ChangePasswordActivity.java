/*
 * Change-password screen built on BaseActivity. bindLayout supplies the layout, and the generated
 * ChangePasswordActivity_ViewBinding fills the view fields. initView styles the submit button with
 * a ripple, builds the title bar and sets this activity as the button's click listener. viewClick
 * then handles the button by its id.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.util.TitleBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Filled by ChangePasswordActivity_ViewBinding on bind and set back to null by its unbind, as
     * are the other three bound fields.
     */
    @BindView(R.id.medt_yps)
    MaterialEditText medtYps;
    @BindView(R.id.medt_newpas)
    MaterialEditText medtNewpas;
    @BindView(R.id.medt_qrnewpas)
    MaterialEditText medtQrnewpas;
    @BindView(R.id.xg_bt)
    Button xgBt;

    @Override
    public int bindLayout() {
        return R.layout.activity_changepassword;
    }

    @Override
    public void initView(View view) {
        BaseUtil.setMaterialRipple(xgBt);
        initTitle();
        xgBt.setOnClickListener(this);
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.xg_bt:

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
        // Null when the launching intent has no "title" extra; the value is passed to the title
        // bar unchanged.
        String title = getIntent().getStringExtra("title");
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText(title, Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {
                goBack();
            }
        });
    }
}
