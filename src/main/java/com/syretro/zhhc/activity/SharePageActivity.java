/*
 * Shows an "APP分享" page with a QR image view and a share button that sends the URL from the "url"
 * extra through the system share chooser. It builds on BaseActivity: bindLayout supplies the
 * layout and initView sets up the title bar. viewClick drops clicks for which ToolClick.isClick
 * returns true, and otherwise dispatches on the view id.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.tools.ToolClick;
import com.syretro.zhhc.util.TitleBuilder;

/**
 * 分享页面
 */

public class SharePageActivity extends BaseActivity implements View.OnClickListener {

    private String share_url;
    @BindView(R.id.qr_img_sharepage)
    ImageView qrImgSharepage;
    @BindView(R.id.share_btn_sharepage)
    Button shareBtnSharepage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound button is used right after super.onCreate, so the @BindView fields must
        // already be filled by then.
        shareBtnSharepage.setOnClickListener(this);
        share_url = getIntent().getStringExtra("url");
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_share_page;
    }

    @Override
    public void initView(View view) {

        initTitle();
    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {
        // Only clicks for which ToolClick.isClick returns false reach the switch; other clicks do
        // nothing.
        boolean isFastClick = ToolClick.isClick();
        if (!isFastClick) {
            switch (view.getId()) {
                case R.id.share_btn_sharepage:
                    ShareLink(share_url);
                    break;


            }
        }
    }

    public void ShareLink(String Link) {
        Intent share_intent = new Intent();

        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为

        share_intent.setType("text/plain");//设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "Share");//添加分享内容标题
        share_intent.putExtra(Intent.EXTRA_TEXT, Link);//添加分享内容

        //创建分享的Dialog
        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The NEW_TASK flag sits on the inner send intent; the chooser itself is titled "分享".
        startActivity(Intent.createChooser(share_intent, "分享"));

    }

    private void initTitle() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText("APP分享", Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.hideDivider();
        // The left title image calls goBack, the same as the back key after its default handling.
        titleBuilder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {

                goBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }
}
