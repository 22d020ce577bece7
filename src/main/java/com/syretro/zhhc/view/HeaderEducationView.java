/*
 * Builds the education header for a ListView: getView inflates its layout, binds the views, adds
 * ripple feedback and click handling, and attaches the layout as a list header. Each of the three
 * clickable entries passes Order.DoAppColumnNumber("7") to the host activity's sendInfo and then
 * opens PublicWebviewActivity with a fixed title and URL as extras.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;

import java.util.HashMap;

public class HeaderEducationView extends HeaderViewInterface<String> implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bm)
    TextView tvBm;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;
    @BindView(R.id.tv_xwsch)
    TextView tvXwsch;
    private Gson gson;
    /**
     * The host activity, cast to BaseActivity in getView. onClick depends on it, and it is set
     * before any listener is attached.
     */
    private BaseActivity ba;
    private HashMap<String, String> map;
    public HeaderEducationView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String e, ListView rootView) {
        // The host must be a BaseActivity; otherwise this cast throws ClassCastException and no
        // header is added.
        ba=(BaseActivity)mActivity;
        // Inflated against the ListView for its layout parameters but not attached; addHeaderView
        // below does the attaching.
        View v = mInflate.inflate(R.layout.header_education_layout, rootView, false);
        ButterKnife.bind(this,v);

        BaseUtil.setMaterialRipple(tvBm);
        BaseUtil.setMaterialRipple(tvXwsch);
        scoreLayout.setOnClickListener(this);
        tvBm.setOnClickListener(this);
        tvXwsch.setOnClickListener(this);
        rootView.addHeaderView(v);



    }



    @Override
    public void onClick(View v) {
        // One intent is created per click and filled by the matching case. Ids other than these
        // three leave it unused and start nothing.
        Intent i=new Intent();

        switch (v.getId()){
            case R.id.score_layout:
                ba.sendInfo(Order.DoAppColumnNumber("7"));
                String url="http://app.portal.example:8888/appCode/examInquiries.html";
                i.setClass(mActivity,PublicWebviewActivity.class);
                i.putExtra("title","成绩查询");
                i.putExtra("url",url);

                mActivity.startActivity(i);
                break;
            case R.id.tv_bm:
                ba.sendInfo(Order.DoAppColumnNumber("7"));
                i.setClass(mActivity,PublicWebviewActivity.class);
                i.putExtra("title","考试报名");
                i.putExtra("url","http://kszx.cqhrss.gov.cn/u/kszx/index.shtml");
                mActivity.startActivity(i);
                break;

            case R.id.tv_xwsch:
                ba.sendInfo(Order.DoAppColumnNumber("7"));
                i.setClass(mActivity,PublicWebviewActivity.class);
                i.putExtra("title","学位查询");
                i.putExtra("url","http://www.chsi.com.cn/");
                mActivity.startActivity(i);
                break;

        }


    }



}
