/*
 * Loads the page named by the "url" intent extra into a MyWeb view. While the page loads it shows
 * a progress dialog that cannot be cancelled, and if loading fails it shows an error layout
 * instead. The MyWeb listener callbacks StaLoad and StaChange set which of the web view, error
 * view and dialog is visible. onCreate registers the listener and a JavaScript bridge named "MyJS"
 * before it calls mloadurl. Through the bridge, the page can close this screen, open another page,
 * open the dialer or read the login token.
 */
package com.syretro.zhhc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.syretro.zhhc.R;
import com.syretro.zhhc.tools.Constants;
import com.syretro.zhhc.tools.ToolSP;

import lx.lib.mywidgetlib.MyWeb;

public class Dj_WebActivity extends AppCompatActivity implements MyWeb.OnWebStaChangeListener, View.OnClickListener {

    /**
     * getStringExtra gives null when the "url" extra is absent, and that value is passed straight
     * to MyWeb.
     */
    private String MAIN_URL;
    private MyWeb myWebWeb;

    /**
     * The dialog is created in onCreate and set to null in onDestroy, so the load-finished
     * callback checks it for null before dismissing it.
     */
    public   SweetAlertDialog myProgressDialog;
    private LinearLayout errorview;
    private ToolSP toolSP;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dj_web);
        toolSP=ToolSP.getInstance();
        MAIN_URL = getIntent().getStringExtra("url");
        // This title is replaced with the page-loading text each time a load starts.
        myProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
        errorview=findViewById(R.id.errorview);
        findViewById(R.id.back_btn).setOnClickListener(this);
        myWebWeb = findViewById(R.id.myWeb_web);
        errorview.setVisibility(View.GONE);
        myWebWeb.setMAIL_URL(MAIN_URL);
        myWebWeb.SetOnWebStaChangeListener(this);
        myWebWeb.maddJS(new MyJavaScript(), "MyJS");
        myWebWeb.setStartInNew(false);
        myWebWeb.mloadurl(MAIN_URL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                goBack();
                break;

        }
    }

    @Override
    public void StaChange(int sta) {
        switch (sta) {
            // State 2 means the page failed to load; the error view then stays visible until the
            // next load starts.
            case 2: {//网页加载错误
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
            }
            break;
        }


    }

    @Override
    public void StaLoad(int sta) {
        switch (sta) {
            case 0: {//网页加载开始
                myProgressDialog.setTitleText("正在载入页面");
                myProgressDialog.show();
                // After an error, a new load hides both views, so the load-finished branch below
                // sees the error view GONE and shows the web view again.
                if (errorview.getVisibility() == View.VISIBLE) {
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }


            }
            break;
            case 1: {//网页加载结束
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                if (errorview.getVisibility() == View.GONE) {
                    myWebWeb.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }

    @Override
    public void StaBack(int sta) {

    }

    @Override
    public void FullScreen(int sta) {

    }

    @Override
    public void onBackPressed() {
        // While a full-screen video is showing, Back only hides the video; otherwise both branches
        // close the screen.
        if (myWebWeb.isShowVideo()) {
            myWebWeb.mHideVideo();
        } else if (myWebWeb.getVisibility() == View.GONE) {
            goBack();
        } else {
            goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog before nulling it so it is not left attached to the destroyed
        // window.
        myProgressDialog.dismiss();
        myProgressDialog = null;
    }


    public void goBack() {
        finish();
        // overridePendingTransition right after finish gives the exit animation to this close.
        overridePendingTransition(R.anim.in2, R.anim.out2);
    }


    private class MyJavaScript {
        //关闭自己
        @JavascriptInterface
        public void close() {
            Dj_WebActivity.this.goBack();

        }
        @JavascriptInterface
        public void  jsJumpWeb(String url,String tiitle){
            // Lets the page open a new page with its own title in PublicWebviewActivity.
            Intent intent=new Intent(Dj_WebActivity.this, PublicWebviewActivity.class);
            intent.putExtra("title",tiitle);
            intent.putExtra("url",url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void  jsPhoneCall(String PhoneNo){
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +PhoneNo));
            startActivity(intent);
        }
        @JavascriptInterface
        public String  jsGetToken(){
            // Returns the token only when the user is logged in and Constants.isAppPage accepts
            // the current page URL; otherwise it returns the empty string.
            String ps="";
            if (toolSP.getIsLogin() && Constants.isAppPage(myWebWeb.getPageUrl())) ps=toolSP.getToken();
             return  ps;
        }


    }


}
