/*
 * Hosts a MyWeb page view that loads the URL and title passed in the "url" and "title" extras, and
 * exposes a MyJavaScript object to the page under the name "MyJS". MyWeb reports loading through
 * StaLoad (0 shows a progress dialog, 1 dismisses it and reveals the page) and reports failure
 * through StaChange (2 swaps in the error layout). Page scripts call back into the activity to
 * open more instances of it, dial, share, launch or download other apps, read the stored token,
 * pick a location or pick pictures. Results that must reach the page again go through upHandler,
 * so the JavaScript runs on the main thread: message 4 carries a location fix and message 3
 * follows a picture pick in onActivityResult.
 */
package com.syretro.zhhc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.syretro.zhhc.R;
import com.syretro.zhhc.base.MyApplication;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.tools.Constants;
import com.syretro.zhhc.tools.ToolSP;
import com.syretro.zhhc.util.DownloadService2;
import com.syretro.zhhc.util.LocationManager;
import com.syretro.zhhc.util.TitleBuilder;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import lx.lib.mywidgetlib.MyWeb;

/**
 * 公共WebView
 */
public class PublicWebviewActivity1 extends AppCompatActivity implements MyWeb.OnWebStaChangeListener, View.OnClickListener {

    // 网页加载失败时显示的布局
    private LinearLayout errorview;
    /**
     * Read from the "title" extra, shown in the title bar, and compared with fixed strings by
     * initTitle and jsGetToken.
     */
    private String title;
    /**
     * Loaded when the activity starts and loaded again by the refresh button, which ignores
     * whatever page is showing at that moment.
     */
    private String MAIN_URL;

    private ToolSP toolSP;
    //myWeb自定义控件
    private MyWeb myWebWeb;


    @BindView(R.id.bt_cs)
    Button btCs;
    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.back_btn)
    Button backBtn;
    @BindView(R.id.testbtn)
    Button testbtn;
    /**
     * Request code passed to PicUploadActivity; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int GET_PIC = 1;
    /**
     * The "murl" value returned by the picker is pasted without quoting into the lcp_setImg(...)
     * call text, so it becomes the literal argument text in the page script.
     */
    private String purl = "";
    private Context mContext;
    /**
     * Images picked so far; sent to PicUploadActivity, replaced by what it returns, and emptied
     * again by initpic.
     */
    private ArrayList<ImageItem> dataList = new ArrayList<>();
    /**
     * Sent to and replaced by the picker along with dataList, but initpic does not clear it.
     */
    private ArrayList<String> allurls = new ArrayList<>();
    private MyApplication myApplication;
    /**
     * Folder handed to DownloadService2 as "savepath"; onCreate creates it first through BaseUtil.
     */
    private String DL_path;
    /**
     * One dialog is reused for every load; StaLoad changes its title text, and onDestroy sets the
     * field to null.
     */
    public SweetAlertDialog myProgressDialog;
    private AlertDialog downDialog;
    /**
     * 在主线程中调用网页JS的Handler
     */
    private Handler upHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 3 comes from onActivityResult after a picture pick, and message 4 comes from
            // the location callback with a complete script in obj; any other what value is
            // ignored.
            switch (msg.what) {
                case 3:
                    myWebWeb.mloadjs("javascript:lcp_setImg(" + purl + ")");
                    break;
                case 4:
                    myWebWeb.mloadjs(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * 绘制布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_publicwebview);
        BaseUtil.makeRootDirectory("ZHHC/DownLoad");
        DL_path = Environment.getExternalStorageDirectory() + "/ZHHC/DownLoad/";
        // Must run after setContentView so the four @BindView buttons exist before the listeners
        // below are set on them.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        MAIN_URL = getIntent().getStringExtra("url");

        toolSP = ToolSP.getInstance();
        refreshBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        btCs.setOnClickListener(this);
        initTitle();
        // The title given here is replaced with the loading text each time StaLoad reports status
        // 0.
        myProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
        /**
         * 实例化自定义控件
         */
        errorview = findViewById(R.id.errorview);
        findViewById(R.id.back_btn).setOnClickListener(this);
        myWebWeb = findViewById(R.id.myWeb_web);
        /**
         * 设置状态
         */
        errorview.setVisibility(View.GONE);
        // The URL, the state listener and the MyJS object are all set up before mloadurl, so they
        // are in place when the first load starts.
        myWebWeb.setMAIL_URL(MAIN_URL);//设置主网址
        myWebWeb.SetOnWebStaChangeListener(this);//设置WEB状态监听
        myWebWeb.maddJS(new MyJavaScript(), "MyJS");//添加JS接口对象，命名为MyJS
        myWebWeb.setStartInNew(false);//点超链接是否在新的WebView打开
        myWebWeb.mloadurl(MAIN_URL);//加载网址
        testbtn.setOnClickListener(this);
        dataList = new ArrayList<>();
        myApplication = (MyApplication) getApplication();
    }

    /**
     * 头部布局
     */
    private void initTitle() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        // Only this one title adds an image on the right of the title bar; every other title shows
        // the centre text and the left image.
        if (title.equals("合川生活圈")) {
            titleBuilder.setRightImage(R.mipmap.p28_01);
        }
        titleBuilder.setCenterText(title, Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.hideDivider();
        // The left title image ends the activity with the same animation as the back button.
        titleBuilder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {

                goBack();
            }
        });
    }

    /**
     * 控件点击处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens another instance of this activity on a fixed news page; it stacks on top of
            // the current one.
            case R.id.bt_cs:
                Intent intent = new Intent(this, PublicWebviewActivity1.class);
                intent.putExtra("title", "热门景点");
                intent.putExtra("url", "http://app.portal.example:8888/appCode/news.html");
                startActivity(intent);
                break;
            // getLaunchIntentForPackage returns null when the package is not installed, so
            // startActivity fails, and the catch offers the installer download.
            case R.id.testbtn:
                try {
                    //easy method
                    Intent i = getPackageManager().getLaunchIntentForPackage("com.yilwj.ylwjpersonal");
                    startActivity(i);
                } catch (Exception e) {
                    // 未安装时提示下载安装包
                    showDownloadDialog("医联万家", "http://downloads.example/files/softWare/app_android.apk");
                }
                break;
            case R.id.refresh_btn:
                myWebWeb.mloadurl(MAIN_URL);
                break;
            case R.id.back_btn:
                goBack();
                break;
        }
    }

    /**
     * 网页连接错误的回调接口
     */
    @Override
    public void StaChange(int sta) {
        // Only status 2 is handled: the page is hidden and the error layout shown until the next
        // load start (status 0).
        switch (sta) {
            case 2:
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void StaLoad(int sta) {

        switch (sta) {
            // At load start, a visible error layout is hidden together with the page; the page
            // only comes back at status 1.
            case 0:
                myProgressDialog.setTitleText("正在载入页面");
                myProgressDialog.show();

                if (errorview.getVisibility() == View.VISIBLE) {
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The null check covers a callback arriving after onDestroy has set the dialog to
                // null.
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }

                // The page is revealed only when no error is showing. For example, start (0), then
                // failure (2), then finish (1) leaves the error layout visible and the page
                // hidden.
                if (errorview.getVisibility() == View.GONE) {
                    myWebWeb.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void StaBack(int Status) {
    }

    @Override
    public void FullScreen(int full) {
    }

    @Override
    public void onBackPressed() {
        // A video shown by MyWeb is closed first; otherwise both branches call goBack, so back
        // never steps through the page history.
        if (myWebWeb.isShowVideo()) {
            myWebWeb.mHideVideo();
        } else if (myWebWeb.getVisibility() == View.GONE) {
            goBack();
        } else {
            goBack();
        }
    }

    /**
     * Methods the page calls as MyJS.<name>(...); WebView runs them off the main thread, so calls
     * that must update the page go through upHandler.
     */
    private class MyJavaScript {
        @JavascriptInterface
        public void close() {
            goBack();
        }

        @JavascriptInterface
        public void jsJumpWeb(String url, String tiitle) {
            // Each call stacks a new instance of this activity with the given page and title.
            Intent intent = new Intent(PublicWebviewActivity1.this, PublicWebviewActivity1.class);
            intent.putExtra("title", tiitle);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsJumpLogin() {

            Intent intent = new Intent(PublicWebviewActivity1.this, LoginActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsPhoneCall(String PhoneNo) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNo)));
        }

        @JavascriptInterface
        public String jsGetToken() {

            String token = "";
            // Pages for which Constants.isAppPage fails always get an empty string. Other pages
            // get the stored token when the title is "个人信息" or the user is logged in, and an empty
            // string otherwise.
            if (!Constants.isAppPage(myWebWeb.getPageUrl())) {
                return token;
            }
            if (title.equals("个人信息")) {
                token = toolSP.getToken();
            }
            if (toolSP.getIsLogin()) {
                token = toolSP.getToken();
            }

            return token;
        }

        @JavascriptInterface
        public void jsGetLng() {
            // The listener is set after the request starts. A fix of, say, 106.27 and 29.97
            // becomes "javascript:MyJSBMapLocation(106.27,29.97)" and is posted as message 4.
            LocationManager.getLocation(mContext);

            LocationManager.setMyLocationListener(new LocationManager.MyLocationListener() {
                @Override
                public void myLocatin(double mylongitude, double mylatitude, String city, String street) {
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = "javascript:MyJSBMapLocation(" + mylongitude + "," + mylatitude + ")";
                    upHandler.sendMessage(msg);
                }
            });

        }

        @JavascriptInterface
        public void jsBdMap(String lat, String lng, String title, String mode) {

            Intent intent = new Intent(PublicWebviewActivity1.this, LocationActivity.class);
            // mode must be a decimal integer string; anything else makes Integer.parseInt throw
            // before the map screen opens.
            intent.putExtra("MODE", Integer.parseInt(mode));
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            intent.putExtra("title", title);
            startActivity(intent);

        }

        @JavascriptInterface
        public void jsShare(String Link) {
            Intent share_intent = new Intent();

            share_intent.setAction(Intent.ACTION_SEND);//设置分享行为

            share_intent.setType("text/plain");//设置分享内容的类型
            share_intent.putExtra(Intent.EXTRA_SUBJECT, "Share");//添加分享内容标题
            share_intent.putExtra(Intent.EXTRA_TEXT, Link);//添加分享内容

            //创建分享的Dialog
            share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(share_intent, getTitle()));

        }

        @JavascriptInterface
        public void jsJumpGovernmentForm(String code, String lyts) {
            Intent intent = new Intent(PublicWebviewActivity1.this, Dj_GovernmentFormActivity.class);
            intent.putExtra("title", "旅游投诉");
            intent.putExtra("code", code);
            intent.putExtra("type", lyts);
            startActivity(intent);
        }

        @JavascriptInterface
        public void RunOtherApp(String packagename, String appname, String apkurl) {
            try {
                //easy method
                Intent i = getPackageManager().getLaunchIntentForPackage(packagename);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (Exception e) {
                // 未安装时提示下载安装包（只为本应用的页面）
                if (Constants.isAppPage(myWebWeb.getPageUrl())) {
                    showDownloadDialog(appname, apkurl);
                }
            }
        }

        @JavascriptInterface
        public void initpic() {
            // Clears only the picked images; allurls keeps its previous contents.
            dataList = new ArrayList<>();
            Log.w("init", "init");
        }

        @JavascriptInterface
        public void getpic(String picno) {
            // The picture index is stored on MyApplication before the picker opens; a non-numeric
            // picno makes Integer.valueOf throw, and no picker is opened.
            myApplication.setPicno(Integer.valueOf(picno));

            Intent intent = new Intent(PublicWebviewActivity1.this, PicUploadActivity.class);
            intent.putExtra("dataList", dataList);
            intent.putExtra("allurls", allurls);
            // The result comes back through onActivityResult with GET_PIC.
            startActivityForResult(intent, GET_PIC);
        }

        @JavascriptInterface
        public void showout() {
            // Asks for confirmation, then finishes only this activity.
            showOutDialog();
        }

        @JavascriptInterface
        public void FinishApp() {

            showOutDialog();
        }

    }

    private void showDownloadDialog(String appname, final String apkurl) {
        // While DownloadService2 is already running, only a toast is shown, so a second download
        // is not started.
        if (BaseUtil.isServiceWork(this, DownloadService2.class.getName())) {
            Toast.makeText(this, "安装包正在下载，请稍等", Toast.LENGTH_SHORT).show();
        } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("您未安装“" + appname + "”，是否下载安装？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The service receives the launcher icon, the package URL, DL_path and the
                        // app name as extras.
                        Intent i = new Intent(PublicWebviewActivity1.this, DownloadService2.class);
                        i.putExtra("icon", R.drawable.ic_launcher);
                        i.putExtra("url", apkurl);
                        i.putExtra("savepath", DL_path);
                        i.putExtra("appName", appname);
                        startService(i);
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                downDialog = builder.create();
            downDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the window; the StaLoad null check relies
        // on the null set next.
        myProgressDialog.dismiss();
        myProgressDialog = null;
    }


    public void goBack() {
        finish();
        // Called right after finish so these two animations replace the default exit transition.
        this.overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    private void showOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出程序？");
        builder.setTitle("退出");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Despite the "退出程序" wording, only this activity finishes.
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; on success the three fields are
        // replaced with the returned values before message 3 pushes purl into the page.
        if (resultCode == RESULT_OK && requestCode == GET_PIC) {
            //添加图片返回
            allurls.size();
            allurls = data.getStringArrayListExtra("allurls");
            purl = data.getStringExtra("murl");
            dataList = (ArrayList<ImageItem>) data.getSerializableExtra("dataList");
            upHandler.sendEmptyMessage(3);
        }
    }
}
