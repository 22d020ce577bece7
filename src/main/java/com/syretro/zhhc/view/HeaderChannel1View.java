/*
 * Builds a list header with four channel buttons and handles their taps. getView inflates the
 * layout, binds the buttons through ButterKnife, adds ripples and this class as click listener,
 * then adds the header to the list. On a tap, onClick ignores fast repeats, reports a column
 * number through the hosting BaseActivity, and opens either a web page or a native screen with a
 * title.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.Dj_GovernmentActionActivity;
import com.syretro.zhhc.activity.Dj_WebActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.util.CommonUtils;

public class HeaderChannel1View extends HeaderViewInterface<String> implements View.OnClickListener {
    @BindView(R.id.bt_zwws)
    Button btZwws;
    @BindView(R.id.bt_yljk)
    Button btYljk;
    @BindView(R.id.bt_bsdt)
    Button btBsdt;
    @BindView(R.id.bt_jtcx)
    Button btJtcx;
    /**
     * Set in getView; onClick depends on it, so taps are only handled after getView has run.
     */
    private BaseActivity ba;

    public HeaderChannel1View(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected void getView(String data, ListView mLv) {
        // The host activity must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        ba = (BaseActivity) mActivity;
        View channel_layout = mInflate.inflate(R.layout.header_channel1_layout, mLv, false);
        // Binding must come before the ripple and listener lines, since it is what fills the four
        // button fields.
        ButterKnife.bind(this, channel_layout);
        BaseUtil.setMaterialRipple(btZwws);
        BaseUtil.setMaterialRipple(btYljk);
        BaseUtil.setMaterialRipple(btBsdt);
        BaseUtil.setMaterialRipple(btJtcx);
        btZwws.setOnClickListener(this);
        btYljk.setOnClickListener(this);
        btBsdt.setOnClickListener(this);
        btJtcx.setOnClickListener(this);
        mLv.addHeaderView(channel_layout);
    }

    @Override
    public void onClick(View v) {
        // A quick second tap returns here before anything is sent or started.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Rebuilt on every click, so appending a page name never stacks onto an earlier click's
        // path.
        String httpUrl = "http://app.portal.example:8888/appCode/";
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.bt_yljk://医疗健康
                // The column number is sent before the page opens; each button sends its own
                // number, 2 to 5.
                ba.sendInfo(Order.DoAppColumnNumber("3"));
                intent.putExtra("title","医疗健康");
                httpUrl+="medicalHealthIndex.html";
                intent.putExtra("url",httpUrl);
                intent.setClass(mActivity,PublicWebviewActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.bt_zwws://政务网诉
                ba.sendInfo(Order.DoAppColumnNumber("5"));
                intent.setClass(mActivity,Dj_GovernmentActionActivity.class);
                intent.putExtra("title","政务网诉");
                mActivity.startActivity(intent);
                break;
            // Unlike the other three buttons, this one passes only a url and no title extra.
            case R.id.bt_bsdt://办事大厅
                ba.sendInfo(Order.DoAppColumnNumber("4"));
                intent.putExtra("url","http://zwfw.cq.gov.cn/hcq/public/index");
                intent.setClass(mActivity,Dj_WebActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.bt_jtcx://交通出行
                ba.sendInfo(Order.DoAppColumnNumber("2"));
                intent.putExtra("title","交通出行");
                httpUrl+="trafficTravel.html";
                intent.putExtra("url",httpUrl);
                intent.setClass(mActivity,PublicWebviewActivity.class);
                mActivity.startActivity(intent);
                break;

        }
    }
}
