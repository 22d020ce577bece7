/*
 * Shows a single web page in a MyWeb view, with an error panel and refresh button shown in its
 * place when loading fails. onViewCreated builds a non-cancellable progress dialog, sets this
 * fragment as MyWeb's state listener, exposes MyJavaScript to page scripts as MyJS, and loads
 * MAIN_URL. loadData sends column number "13" through ba and reloads. State callbacks switch which
 * of the web view and error panel is visible. Page scripts use MyJavaScript to start activities,
 * dial, share, or read the login token.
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

public class Life_fragment extends BaseFragment implements MyWeb.OnWebStaChangeListener {

    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.errorview)
    LinearLayout errorview;
    @BindView(R.id.myWeb_web)
    MyWeb myWebWeb;
    /**
     * Set in onViewCreated; setMAIL_URL, loadData and the refresh button all load this same value.
     */
    private String MAIN_URL;

    /**
     * Only StaLoad with status 1 dismisses it, after a null check for calls made before
     * onViewCreated.
     */
    public SweetAlertDialog myProgressDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MAIN_URL = "http://app.portal.example:8888/appCode/livingCircle.html";
        // init progress dialog

        myProgressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("数据提交中，请稍等");
        // Blocks both the back key and outside taps, so only that dismiss call closes it.
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);

        refreshBtn.setOnClickListener(this);

        // Starts hidden, so the error panel appears only after status 2.
        errorview.setVisibility(View.GONE);
        myWebWeb.setMAIL_URL(MAIN_URL);
        myWebWeb.SetOnWebStaChangeListener(this);
        myWebWeb.maddJS(new MyJavaScript(), "MyJS");
        myWebWeb.setStartInNew(false);
        myWebWeb.mloadurl(MAIN_URL);

    }

    @Override
    protected void loadData() {
        // On every lazy load, column "13" is sent through ba before the page reloads.
        ba.sendInfo(Order.DoAppColumnNumber("13"));
        myWebWeb.mloadurl(MAIN_URL);
    }

    @Override
    protected void viewClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_btn:
                // The reload leaves the error panel visible until StaLoad sees status 0.
                myWebWeb.mloadurl(MAIN_URL);
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_life;
    }

    @Override
    public void StaChange(int status) {
        // Status 2 hides the web view and shows the error panel; other values do nothing.
        switch (status) {
            case 2: // load error
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void StaLoad(int status) {
        switch (status) {
            case 0:
                // Example: after an error, status 0 hides both views, and status 1 then finds the
                // panel GONE and shows the web view.
                if (errorview.getVisibility() == View.VISIBLE) {
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                if (errorview.getVisibility() == View.GONE) {
                    myWebWeb.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Back and full-screen notifications from MyWeb are ignored.
     */
    @Override
    public void StaBack(int status) {

    }

    @Override
    public void FullScreen(int flag) {

    }

    public void goBack() {
        getActivity().finish();
        // Placed right after finish so that in2 and out2 are used as the closing animation.
        ba.overridePendingTransition(R.anim.in2, R.anim.out2);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private class MyJavaScript {
        @JavascriptInterface
        public void close() {
            goBack();
        }

        @JavascriptInterface
        public void jsJumpWeb(String url, String tiitle) {
            Intent mIntent = new Intent(getActivity(), PublicWebviewActivity.class);
            // The title and url from the page become the "title" and "url" extras.
            mIntent.putExtra("title", tiitle);
            mIntent.putExtra("url", url);
            startActivity(mIntent);
        }

        @JavascriptInterface
        public void jsJumpLogin() {
            Intent mIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(mIntent);
        }

        @JavascriptInterface
        public void jsPhoneCall(String PhoneNo) {
            // The dialer opens with the number filled in; no call is placed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNo));
            startActivity(intent);
        }

        @JavascriptInterface
        public String jsGetToken() {
            String token = "";
            // Returns the token only while logged in and on a page that Constants.isAppPage
            // accepts; otherwise it returns an empty string.
            if (spc.getIsLogin() && Constants.isAppPage(myWebWeb.getPageUrl())) {
                token = spc.getToken();
            }
            return token;
        }

        @JavascriptInterface
        public void jsBdMap(double lat, double lng, String title) {
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            // The doubles become String extras; for example, 120.5 becomes "120.5".
            intent.putExtra("lat", String.valueOf(lat));
            intent.putExtra("lng", String.valueOf(lng));
            intent.putExtra("title", title);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsShare(String Link) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain"); // 纯文本
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            intent.putExtra(Intent.EXTRA_TEXT, Link);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The link goes in EXTRA_TEXT, and ba.getTitle() titles the chooser.
            startActivity(Intent.createChooser(intent, ba.getTitle()));
        }

        @JavascriptInterface
        public void jsJumpGovernmentForm(String code, String lyts) {
            Intent intent = new Intent(getActivity(), Dj_GovernmentFormActivity.class);
            // The title is a fixed string, and code and lyts are forwarded as "code" and "type".
            intent.putExtra("title", "旅游投诉");
            intent.putExtra("code", code);
            intent.putExtra("type", lyts);
            startActivity(intent);
        }
    }
}
