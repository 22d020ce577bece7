/*
 * Adds one tappable text row as a list header. A tap that does not follow another within 500 ms
 * first sends the column report through the hosting activity and then opens the search screen
 * titled 周边服务. The host activity must be a BaseActivity, because the tap casts to that type to
 * send the report.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syretro.zhhc.activity.POISeachActivity;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.util.CommonUtils;

/**
 * The home page's 周边服务 row: it reports column "6" and opens the nearby-services map, as the
 * elder mode's tile does.
 */
public class HeaderZbFwView extends HeaderViewInterface<String> implements View.OnClickListener {

    public HeaderZbFwView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String s, ListView listView) {
        TextView row = new TextView(mActivity);
        row.setText("周边服务");
        row.setTextSize(16);
        row.setTextColor(0xff1b9ef6);
        row.setBackgroundColor(Color.WHITE);
        // The padding is 12 dp converted to pixels for this screen, so it looks the same across
        // densities.
        int pad = BaseUtil.dipToPx(mActivity, 12);
        row.setPadding(pad, pad, pad, pad);
        // List view layout params are used because the row is added directly as a list header.
        row.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        BaseUtil.setMaterialRipple(row);
        row.setOnClickListener(this);
        listView.addHeaderView(row);
    }

    @Override
    public void onClick(View v) {
        // The shared guard drops a second tap within 500 ms, so a quick double tap neither reports
        // twice nor opens two screens.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        ((BaseActivity) mActivity).sendInfo(Order.DoAppColumnNumber("6"));
        Intent intent = new Intent(mActivity, POISeachActivity.class);
        intent.putExtra("title", "周边服务");
        mActivity.startActivity(intent);
    }
}
