/*
 * Builds a list header of query shortcuts and opens each one on tap. getView inflates the layout,
 * binds the views, adds ripples and click listeners to the whole block and six text items, then
 * adds the header to the list. onClick drops fast repeat taps, sends column number 10 through the
 * hosting BaseActivity, and starts either a native screen or a web page in Dj_WebActivity.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.Dj_ConvenienceActivity;
import com.syretro.zhhc.activity.Dj_WebActivity;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.util.CommonUtils;

/**
 * 便民查询
 *
 */

public class HeaderConvenienceQueryView extends HeaderViewInterface<String> implements View.OnClickListener {
    @BindView(R.id.tv_bm_tel)
    TextView tvBmTel;
    @BindView(R.id.tv_bm_kdcx)
    TextView tvBmKdcx;
    @BindView(R.id.tv_bm_ybcx)
    TextView tvBmYbcx;
    @BindView(R.id.tv_bm_medical)
    TextView tvBmMedical;
    @BindView(R.id.tv_bm_weather)
    TextView tvBmWeather;
    @BindView(R.id.tv_bm_gjj)
    TextView tvBmGjj;
    /**
     * Bound but given no listener or ripple; its text serves only as the title of the native query
     * screen.
     */
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.bmcx_layout)
    RelativeLayout bmcxLayout;
    /**
     * Assigned in getView and used by every onClick case, so clicks can only work after getView
     * has run.
     */
    private BaseActivity ba;

    public HeaderConvenienceQueryView(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected void getView(String data, ListView mLv) {
        // Fails with ClassCastException unless the host activity is a BaseActivity.
        ba = (BaseActivity) mActivity;
        View channel_layout = mInflate.inflate(R.layout.header_conveniencequery_layout, mLv, false);
        // Must run before any field below is used, since binding is what fills them.
        ButterKnife.bind(this, channel_layout);
        BaseUtil.setMaterialRipple(bmcxLayout);
        BaseUtil.setMaterialRipple(tvBmTel);
        BaseUtil.setMaterialRipple(tvBmKdcx);
        BaseUtil.setMaterialRipple(tvBmYbcx);
        BaseUtil.setMaterialRipple(tvBmMedical);
        BaseUtil.setMaterialRipple(tvBmWeather);
        BaseUtil.setMaterialRipple(tvBmGjj);
        // The surrounding block and each item share this one listener; onClick tells them apart by
        // view id.
        bmcxLayout.setOnClickListener(this);
        tvBmTel.setOnClickListener(this);
        tvBmKdcx.setOnClickListener(this);
        tvBmYbcx.setOnClickListener(this);
        tvBmMedical.setOnClickListener(this);
        tvBmWeather.setOnClickListener(this);
        tvBmGjj.setOnClickListener(this);
        mLv.addHeaderView(channel_layout);
    }

    @Override
    public void onClick(View v) {
        // Ignores a quick repeat tap so a second screen is not opened on top of the first.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // One bare Intent is reused by whichever case matches; each case sets its own target class
        // and extras.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.bmcx_layout://便民查询
                // Every case sends the same column number, 10, so all taps in this header report
                // as one column.
                ba.sendInfo(Order.DoAppColumnNumber("10"));
                intent.setClass(mActivity,Dj_ConvenienceActivity.class);
                // The title is read from tvLife at tap time, so text changed after binding is what
                // the next screen shows.
                intent.putExtra("title",tvLife.getText().toString());
                mActivity.startActivity(intent);
                break;
            case R.id.tv_bm_tel://手机查询
                ba.sendInfo(Order.DoAppColumnNumber("10"));
                // Web cases pass only a url extra, with no title.
                intent.setClass(mActivity, Dj_WebActivity.class);
                intent.putExtra("url","http://m.ip138.com/mobile.html");
                mActivity.startActivity(intent);
                break;
            case R.id.tv_bm_kdcx://快递查询
                ba.sendInfo(Order.DoAppColumnNumber("10"));
                intent.setClass(mActivity,Dj_WebActivity.class);
                intent.putExtra("url","http://m.kuaidi100.com/");
                mActivity.startActivity(intent);
                break;
            case R.id.tv_bm_ybcx://邮编查询
                ba.sendInfo(Order.DoAppColumnNumber("10"));
                intent.setClass(mActivity,Dj_WebActivity.class);
                intent.putExtra("url","http://m.ip138.com/youbian/");
                mActivity.startActivity(intent);
                break;
            case R.id.tv_bm_medical://医疗卫生
                ba.sendInfo(Order.DoAppColumnNumber("10"));
                intent.setClass(mActivity,Dj_WebActivity.class);
                intent.putExtra("url","http://cqjy.cqhrss.gov.cn/cqwx/");
                mActivity.startActivity(intent);
                break;
            case R.id.tv_bm_weather://天气预报
                ba.sendInfo(Order.DoAppColumnNumber("10"));
                intent.setClass(mActivity,Dj_WebActivity.class);
                intent.putExtra("url","http://wx.tianqi.cn/Test/index");
                mActivity.startActivity(intent);
                break;
            case R.id.tv_bm_gjj://公积金
                ba.sendInfo(Order.DoAppColumnNumber("10"));
                intent.setClass(mActivity,Dj_WebActivity.class);
                intent.putExtra("url","http://wap.cqgjj.cn/cqgjj/");
                mActivity.startActivity(intent);
                break;
        }
    }
}
