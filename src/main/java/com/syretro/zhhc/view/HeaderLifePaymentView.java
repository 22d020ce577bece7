/*
 * Builds the life-payment header for a ListView: getView inflates the layout, binds four views and
 * attaches the layout as a list header. Three of the entries get ripple feedback and a click
 * listener. Each click passes Order.DoAppColumnNumber("9") to the host activity's sendInfo and
 * opens Dj_WebActivity with its own fixed URL, while tvLife is bound but takes no clicks.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.Dj_WebActivity;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;

public class HeaderLifePaymentView extends HeaderViewInterface<String> implements View.OnClickListener{

    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.tv_life_water)
    TextView tvLifeWater;
    @BindView(R.id.tv_life_df)
    TextView tvLifeDf;
    @BindView(R.id.tv_life_jkda)
    TextView tvLifeJkda;
    /**
     * The host activity as a BaseActivity, assigned in getView before the listeners that use it
     * are registered.
     */
    private BaseActivity ba;

    public HeaderLifePaymentView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String s, ListView listView) {
        // Throws ClassCastException when the host is not a BaseActivity, before anything is
        // inflated.
        ba=(BaseActivity)mActivity;
        View view= mInflate.inflate(R.layout.header_lifepayment_layout,listView,false);
        ButterKnife.bind(this,view);

        BaseUtil.setMaterialRipple(tvLifeWater);
        BaseUtil.setMaterialRipple(tvLifeDf);
        BaseUtil.setMaterialRipple(tvLifeJkda);
        tvLifeWater.setOnClickListener(this);
        tvLifeDf.setOnClickListener(this);
        tvLifeJkda.setOnClickListener(this);

        listView.addHeaderView(view);
    }

    @Override
    public void onClick(View v) {
        // Only a url extra is put, with no title. An unmatched id leaves this intent unused.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_life_water:
                ba.sendInfo(Order.DoAppColumnNumber("9"));
                intent.putExtra("url","http://life.ccb.com/cn/paymentv3/bill_item/2012032220243191063788.html");
                intent.setClass(mActivity,Dj_WebActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.tv_life_df:
                ba.sendInfo(Order.DoAppColumnNumber("9"));
                intent.putExtra("url","http://life.ccb.com/cn/paymentv3/bill_item/2012032220261854138674.html");
                intent.setClass(mActivity,Dj_WebActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.tv_life_jkda:
                ba.sendInfo(Order.DoAppColumnNumber("9"));
                intent.putExtra("url","http://life.ccb.com/cn/paymentv3/bill_item/2012032220273435331329.html");
                intent.setClass(mActivity,Dj_WebActivity.class);
                mActivity.startActivity(intent);
                break;
        }
    }



}
