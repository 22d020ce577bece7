/*
 * Shows the news web page in a MyWeb view and swaps in an error panel with a refresh button when
 * loading fails. onViewCreated builds a non-cancelable progress dialog, registers this fragment as
 * the load-state listener, exposes MyJavaScript to page scripts under the name MyJS and starts the
 * first load. loadData also sends a column order through ba and reloads. StaChange and StaLoad
 * switch the web view and the error panel, using the panel's visibility as shared state. Page
 * scripts use the bridge to open screens, dial, share, leave, or read the login token.
 */
package com.syretro.zhhc.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.Dj_GovernmentFormActivity;
import com.syretro.zhhc.activity.LocationActivity;
import com.syretro.zhhc.activity.LoginActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.base.BaseFragment;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.Constants;

import lx.lib.mywidgetlib.MyWeb;

/**
 * 资讯fragment
 */

public class News_fragment extends BaseFragment implements MyWeb.OnWebStaChangeListener {
    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.errorview)
    LinearLayout errorview;
    @BindView(R.id.myWeb_web)
    MyWeb myWebWeb;
    public SweetAlertDialog myProgressDialog;
    private String MAIN_URL;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MAIN_URL = "http://app.city.example:8888/appCode/news.html";
        myProgressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE)
                        .setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
        refreshBtn.setOnClickListener(this);
        errorview.setVisibility(View.GONE);
        myWebWeb.setMAIL_URL(MAIN_URL);
        myWebWeb.SetOnWebStaChangeListener(this);
        myWebWeb.maddJS(new MyJavaScript(), "MyJS");
        myWebWeb.setStartInNew(false);
        myWebWeb.mloadurl(MAIN_URL);
    }

    @Override
    protected void loadData() {
        ba.sendInfo(Order.DoAppColumnNumber("1"));
        myWebWeb.mloadurl(MAIN_URL);

    }

    @Override
    protected void viewClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_btn:
                myWebWeb.mloadurl(MAIN_URL);
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_news;
    }

    /**
     * Status 2 hides the web view and shows the error panel; any other status changes nothing
     * here.
     */
    @Override
    public void StaChange(int status) {
        switch (status) {
            case 2:// 报错
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Trace after a failed load: the error panel is visible. Refresh reloads, status 0 hides both
     * views, then status 1 dismisses the dialog and, finding the panel gone, shows the web view
     * again. If the load fails again, StaChange shows the panel once more.
     */
    @Override
    public void StaLoad(int status) {
        switch (status) {
            case 0:// 开始载入
                if (errorview.getVisibility() == View.VISIBLE) {
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }
                break;
            case 1:// 载入结束
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                if (errorview.getVisibility() == View.GONE) {
                    myWebWeb.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void StaBack(int status) {
    }

    @Override
    public void FullScreen(int status) {
    }

    /**
     * Finishes the whole host activity, not just this fragment, and applies the in2/out2
     * transition.
     */
    public void goBack() {
        getActivity().finish();
        ba.overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    private class MyJavaScript {
        @JavascriptInterface
        public void close() {
            goBack();
        }

        @JavascriptInterface
        public void jsJumpWeb(String url, String tiitle) {
            Intent intent = new Intent(getActivity(), PublicWebviewActivity.class);
            intent.putExtra("title", tiitle);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsJumpLogin() {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsPhoneCall(String PhoneNo) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNo)));
        }

        /**
         * Returns the saved token only when the user is logged in and Constants.isAppPage accepts
         * the URL of the page now shown. Otherwise the script gets an empty string.
         */
        @JavascriptInterface
        public String jsGetToken() {
            String TOKEN = "";
            if (spc.getIsLogin() && Constants.isAppPage(myWebWeb.getPageUrl())) {
                TOKEN = spc.getToken();
            }
            return TOKEN;
        }

        @JavascriptInterface
        public void jsBdMap(double lat, double lng,
                            String title) {
            Intent intent = new Intent(getActivity(),
                    LocationActivity.class);
            // The coordinates are passed as strings, so 30.25 arrives as "30.25".
            intent.putExtra("lat", String.valueOf(lat));
            intent.putExtra("lng", String.valueOf(lng));
            intent.putExtra("title", title);
            startActivity(intent);
        }
        @JavascriptInterface
        public void jsShare(String Link) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, Link);
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(sharingIntent, ba.getTitle()));
        }
        @JavascriptInterface
        public void jsJumpGovernmentForm(String code,String lyts){
            Intent intent = new Intent(getActivity(), Dj_GovernmentFormActivity.class);
            intent.putExtra("title", "旅游投诉");
            intent.putExtra("code", code);
            intent.putExtra("type", lyts);
            startActivity(intent);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
