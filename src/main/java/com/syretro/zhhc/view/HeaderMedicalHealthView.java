/*
 * Builds a service header for a ListView. The whole jzfw_layout row opens Dj_HouseServiceActivity
 * with a title extra, while four text entries each open Dj_HouserFormActivity with a title and a
 * type code. Every click first passes Order.DoAppColumnNumber("8") to the host activity's
 * sendInfo. Clicks for which CommonUtils.isFastDoubleClick() returns true are dropped before any
 * intent is built. tvJzfwTitle and imgJzfwGo are bound but receive no listener.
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
import com.syretro.zhhc.activity.Dj_HouseServiceActivity;
import com.syretro.zhhc.activity.Dj_HouserFormActivity;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.util.CommonUtils;

public class HeaderMedicalHealthView extends HeaderViewInterface<String> implements View.OnClickListener {
    @BindView(R.id.tv_jzfw_title)
    TextView tvJzfwTitle;
    @BindView(R.id.img_jzfw_go)
    ImageView imgJzfwGo;
    @BindView(R.id.jzfw_layout)
    RelativeLayout jzfwLayout;
    @BindView(R.id.tv_jzfw_jtbm)
    TextView tvJzfwJtbm;
    @BindView(R.id.tv_jzfw_jjbj)
    TextView tvJzfwJjbj;
    @BindView(R.id.tv_jzfw_bjfw)
    TextView tvJzfwBjfw;
    @BindView(R.id.tv_jzfw_brph)
    TextView tvJzfwBrph;
    /**
     * The host activity as a BaseActivity. It is set in getView before any listener is attached
     * and is used by every onClick branch.
     */
    private BaseActivity ba;

    public HeaderMedicalHealthView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String s, ListView listView) {
        // A host that is not a BaseActivity makes this cast throw ClassCastException, so no header
        // is added.
        ba=(BaseActivity)mActivity;
        View view = mInflate.inflate(R.layout.header_medicalhealth_layout, listView, false);
        ButterKnife.bind(this, view);
        BaseUtil.setMaterialRipple(jzfwLayout);
        BaseUtil.setMaterialRipple(tvJzfwJtbm);
        BaseUtil.setMaterialRipple(tvJzfwJjbj);
        BaseUtil.setMaterialRipple(tvJzfwBjfw);
        BaseUtil.setMaterialRipple(tvJzfwBrph);
        jzfwLayout.setOnClickListener(this);
        tvJzfwJtbm.setOnClickListener(this);
        tvJzfwJjbj.setOnClickListener(this);
        tvJzfwBjfw.setOnClickListener(this);
        tvJzfwBrph.setOnClickListener(this);
        // Added after the listeners are set. Each call to getView inflates and adds one more
        // header.
        listView.addHeaderView(view);
    }

    @Override
    public void onClick(View v) {
        // The guard wraps the whole switch, so a rejected click sends nothing and starts no
        // activity.
        if (!CommonUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            switch (v.getId()) {
                // Unlike the four entries below, this branch starts Dj_HouseServiceActivity and
                // puts no type extra.
                case R.id.jzfw_layout:
                    ba.sendInfo(Order.DoAppColumnNumber("8"));
                    intent.setClass(mActivity, Dj_HouseServiceActivity.class);
                    intent.putExtra("title", "家政服务");
                    mActivity.startActivity(intent);
                    break;
                case R.id.tv_jzfw_jtbm:
                    ba.sendInfo(Order.DoAppColumnNumber("8"));
                    // All four form entries share Dj_HouserFormActivity and differ only in their
                    // title and type extras; for example, this one sends type fw1.
                    intent.setClass(mActivity, Dj_HouserFormActivity.class);
                    intent.putExtra("title", "家庭保姆");
                    intent.putExtra("type", "fw1");
                    mActivity.startActivity(intent);
                    break;
                case R.id.tv_jzfw_jjbj:
                    ba.sendInfo(Order.DoAppColumnNumber("8"));
                    intent.setClass(mActivity, Dj_HouserFormActivity.class);
                    intent.putExtra("title", "居家保洁");
                    intent.putExtra("type", "fw5");
                    mActivity.startActivity(intent);
                    break;
                case R.id.tv_jzfw_bjfw:
                    ba.sendInfo(Order.DoAppColumnNumber("8"));
                    intent.setClass(mActivity, Dj_HouserFormActivity.class);
                    intent.putExtra("title", "搬家服务");
                    intent.putExtra("type", "fw12");
                    mActivity.startActivity(intent);
                    break;
                case R.id.tv_jzfw_brph:
                    ba.sendInfo(Order.DoAppColumnNumber("8"));
                    intent.setClass(mActivity, Dj_HouserFormActivity.class);
                    intent.putExtra("title", "病人陪护");
                    intent.putExtra("type", "fw8");
                    mActivity.startActivity(intent);
                    break;
            }
        }
    }


}
