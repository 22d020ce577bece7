/*
 * Builds a travel list header: a title row and two item rows that open web pages. getView inflates
 * and binds the layout, adds ripples and listeners to the three rows, and adds the header to the
 * list. The text, image and tag fields are public and are filled outside this class; onClick reads
 * the item tags to build detail page addresses, reports column number 11, and opens
 * PublicWebviewActivity.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.util.CommonUtils;

public class HeaderCyHCView extends HeaderViewInterface<String> implements View.OnClickListener {
    /**
     * Public so code outside this class can set the texts and images after getView has bound them.
     */
    @BindView(R.id.rmjq_title)
    public TextView rmjqTitle;
    @BindView(R.id.cyhc_layout_title)
    RelativeLayout cyhcLayoutTitle;
    @BindView(R.id.tv_title_info_02)
    public TextView tvTitleInfo02;
    @BindView(R.id.tv_info_01)
    public TextView tvInfo01;
    @BindView(R.id.cyhc_layout_02)
    RelativeLayout cyhcLayout02;
    @BindView(R.id.cyhc_layout_01)
    RelativeLayout cyhcLayout01;
    @BindView(R.id.tv_title_01)
    public TextView tvTitle01;
    @BindView(R.id.tv_title_02)
    public TextView tvTitle02;
    @BindView(R.id.img_ly_01)
    public ImageView imgLy01;
    @BindView(R.id.img_ly_02)
    public ImageView imgLy02;

    /**
     * Assigned in getView; onClick uses it on every tap, so it must run first.
     */
    private BaseActivity ba;
    public HeaderCyHCView(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected void getView(String data, ListView mLv) {
        ba = (BaseActivity) mActivity;
        View channel_layout = mInflate.inflate(R.layout.header_cyhc_layout, mLv, false);
        ButterKnife.bind(this, channel_layout);
        BaseUtil.setMaterialRipple(cyhcLayoutTitle);
        BaseUtil.setMaterialRipple(cyhcLayout01);
        BaseUtil.setMaterialRipple(cyhcLayout02);
        cyhcLayoutTitle.setOnClickListener(this);
        cyhcLayout01.setOnClickListener(this);
        cyhcLayout02.setOnClickListener(this);
        mLv.addHeaderView(channel_layout);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Rebuilt per click so each page name is appended to a fresh base path.
        String httpUrl = "http://app.portal.example:8888/appCode/";
        // Every case opens the same activity, so the target is set once here and only the extras
        // differ.
        Intent intent = new Intent(mActivity,PublicWebviewActivity.class);
        switch (v.getId()){
            case R.id.cyhc_layout_title://畅游合川
                ba.sendInfo(Order.DoAppColumnNumber("11"));
                httpUrl+="travelIndex.html";
                intent.putExtra("url",httpUrl);
                intent.putExtra("title","畅游合川");
                mActivity.startActivity(intent);
                break;
            case R.id.cyhc_layout_01://旅游景点1
                ba.sendInfo(Order.DoAppColumnNumber("11"));
                // Row 01 reads its id from tvInfo01's tag; with no tag set, concatenation writes
                // "null" into the address.
                httpUrl+="travelAttractions_detail.html?id="+tvInfo01.getTag();
                intent.putExtra("url",httpUrl);
                intent.putExtra("title","景点详情");
                mActivity.startActivity(intent);
                break;
            case R.id.cyhc_layout_02://旅游景点2
                ba.sendInfo(Order.DoAppColumnNumber("11"));
                // Row 02 reads its id from tvTitleInfo02's tag rather than from a title view.
                httpUrl+="travelAttractions_detail.html?id="+tvTitleInfo02.getTag();
                intent.putExtra("url",httpUrl);
                intent.putExtra("title","景点详情");
                mActivity.startActivity(intent);
                break;
        }
    }
}
