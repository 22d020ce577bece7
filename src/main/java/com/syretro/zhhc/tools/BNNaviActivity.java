/*
 * Shows one centred text view that names the latitude and longitude of the route's start when the
 * launching intent carries a route node, or a bare title otherwise.
 */
package com.syretro.zhhc.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * The guidance screen a planned navigation opens: it names the route's start point.
 */
public class BNNaviActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        // Checking the extras first avoids a crash when the screen starts without them; a missing
        // routePlanNode entry also gives null, and both lead to the plain title.
        BNRoutePlanNode node = getIntent().getExtras() == null ? null
                : (BNRoutePlanNode) getIntent().getExtras().getSerializable("routePlanNode");
        tv.setText(node == null ? "导航" : "导航：从 " + node.getLatitude() + "," + node.getLongitude() + " 出发");
        setContentView(tv);
    }
}
