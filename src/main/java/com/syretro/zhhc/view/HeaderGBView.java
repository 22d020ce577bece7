/*
 * Builds a weather header for a ListView: a WebView showing a page bundled in the app's assets,
 * with JavaScript on and move gestures swallowed. It also adds a button that opens Dj_WebActivity
 * with a fixed URL extra. tvLy and tvJt are public, so other classes can reach them once getView
 * has bound them.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.Dj_WebActivity;

public class HeaderGBView extends HeaderViewInterface<String> implements View.OnClickListener {

    @BindView(R.id.tv_ly)
    public TextView tvLy;
    @BindView(R.id.tv_jt)
    public TextView tvJt;
    @BindView(R.id.bt_xx)
    Button btXx;
    @BindView(R.id.weather_web)
    public WebView weatherWeb;

    public HeaderGBView(Activity activity) {
        super(activity);

    }

    @Override
    protected void getView(String e, ListView rootView) {


        View v = mInflate.inflate(R.layout.header_gb_layout, rootView, false);
        ButterKnife.bind(this, v);

        btXx.setOnClickListener(this);
        // Only ACTION_MOVE is consumed. Returning false for down and up events lets the WebView
        // still handle taps itself.
        weatherWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;  // consume move events so the web view does not scroll
                }
                return false;
            }
        });
        // Settings are applied before loadUrl so the asset page loads with JavaScript enabled and
        // the narrow-column layout in effect.
        weatherWeb.setScrollContainer(false);
        weatherWeb.getSettings().setJavaScriptEnabled(true);
        weatherWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        weatherWeb.loadUrl("file:///android_asset/weather.html");
        rootView.addHeaderView(v);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_xx:
                Intent intent = new Intent();
                intent.setClass(mActivity, Dj_WebActivity.class);
                intent.putExtra("url", "http://wx.tianqi.cn/Test/index");
                mActivity.startActivity(intent);
                break;
        }
    }
}
