/*
 * Static screen: initView only builds a title bar with the fixed text "关于我们" and a back arrow that
 * calls goBack. The two TextView fields are bound by ButterKnife in onCreate and are not changed
 * here.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.util.TitleBuilder;

public class Dj_UsInfoActivity extends BaseActivity {
    @BindView(R.id.tv_us)
    TextView tvUs;
    @BindView(R.id.tv_our)
    TextView tvOur;

    @Override
    public int bindLayout() {
        return R.layout.activity_dj_usinfo;
    }

    @Override
    public void initView(View view) {
        initTitle();
    }

    @Override
    public void viewClick(View view) {

    }
    /**
     * The title text is fixed in code, so no intent extra is needed to open this screen.
     */
    private void initTitle() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText("关于我们", Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.hideDivider();
        titleBuilder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {
                goBack();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
