/*
 * An in-app browser screen that loads the page given by the "url" extra in a MyWeb view, titled
 * from the "title" extra, and exposes a MyJavaScript bridge named "MyJS" to page scripts. MyWeb
 * load callbacks (StaLoad, StaChange) drive a shared progress dialog and swap between the web view
 * and an error view. Bridge calls open other screens, dial, share, launch or download other apps,
 * read the login token and request location or pictures. Location results and picture-upload
 * results come back through upHandler, which turns them into JavaScript calls on the page.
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

public class PublicWebviewActivity extends AppCompatActivity implements MyWeb.OnWebStaChangeListener, View.OnClickListener {
    /**
     * Request code for PicUploadActivity; onActivityResult only handles results carrying this
     * code.
     */
    private static final int GET_PIC = 1;
    private Context mContext;
    private MyWeb myWebWeb;
    private LinearLayout errorview;
    /**
     * Page from the "url" extra; the refresh button reloads this address, not whatever page is
     * currently shown.
     */
    private String MAIN_URL;
    @BindView(R.id.back_btn)
    Button backBtn;
    @BindView(R.id.testbtn)
    Button testbtn;
    @BindView(R.id.bt_cs)
    Button btCs;
    /**
     * A single dialog is shown at each load start and dismissed at load end; StaLoad changes its
     * title before showing it.
     */
    public SweetAlertDialog myProgressDialog;
    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    private String title;
    private AlertDialog downDialog;
    /**
     * Target folder handed to DownloadService2 as "savepath"; onCreate creates it first through
     * BaseUtil.makeRootDirectory.
     */
    private String DL_path;
    private ToolSP toolSP;
    /**
     * Set from the "murl" extra of the picture result and pasted into the lcp_setImg script call
     * by upHandler message 3.
     */
    private String purl = "";//单张图片上传后返回的网址

    /**
     * dataList and allurls carry the picked and uploaded pictures between PicUploadActivity round
     * trips: getpic sends them out, onActivityResult replaces them and initpic resets both.
     */
    private ArrayList<ImageItem> dataList = new ArrayList<>();// 装相片
    private ArrayList<String> allurls = new ArrayList<>();//当前页面图片组
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_publicwebview);
        // 创建下载目录
        BaseUtil.makeRootDirectory("ZHHC/DownLoad");
        DL_path = Environment.getExternalStorageDirectory() + "/ZHHC/DownLoad/";
        ButterKnife.bind(this);
        // initTitle and jsGetToken call title.equals, so any intent starting this screen has to
        // supply a "title" extra.
        title = getIntent().getStringExtra("title");
        MAIN_URL = getIntent().getStringExtra("url");
        toolSP = ToolSP.getInstance();
        refreshBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        btCs.setOnClickListener(this);
        initTitle();
        myProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
        errorview = findViewById(R.id.errorview);
        findViewById(R.id.back_btn).setOnClickListener(this);
        myWebWeb = findViewById(R.id.myWeb_web);
        errorview.setVisibility(View.GONE);
        // The listener and the "MyJS" bridge are set up before mloadurl, so callbacks and page
        // scripts of the first load already reach this activity.
        myWebWeb.setMAIL_URL(MAIN_URL);
        myWebWeb.SetOnWebStaChangeListener(this);
        myWebWeb.maddJS(new MyJavaScript(), "MyJS");
        myWebWeb.setStartInNew(false);
        myWebWeb.mloadurl(MAIN_URL);
        testbtn.setOnClickListener(this);

        dataList = new ArrayList<>();
        myApplication = (MyApplication) getApplication();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        // Only the page with this exact title gets a right-hand image in the title bar.
        if (title.equals("合川生活圈")) {
            titleBuilder.setRightImage(R.mipmap.p28_01);
        }
        titleBuilder.setCenterText(title, Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.hideDivider();
        titleBuilder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {
                goBack();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Opens a second, stacked instance of this same screen on a fixed news page.
            case R.id.bt_cs:
                intent=new Intent(this, PublicWebviewActivity.class);
                intent.putExtra("title", "热门景点");
                intent.putExtra("url", "http://app.cityportal.example:8888/appCode/news.html");
                startActivity(intent);
                break;
            case R.id.testbtn:
                try {
                    // 启动已安装的应用，未安装时提示下载
                    Intent i = getPackageManager().getLaunchIntentForPackage("com.yilwj.ylwjpersonal");
                    startActivity(i);
                } catch (Exception e) {
                    showDownloadDialog("医联万家", "http://www.medapp.example/files/softWare/app_android.apk");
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

    @Override
    public void StaChange(int sta) {//网页加载 错误时 错误是显示错误页面
        switch (sta) {
            // State 2 means a load error; the error view stays visible until the next load start
            // hides it.
            case 2://加载出错
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void StaLoad(int sta) {//网页加载 开始时后 结束时 显示相应状态或隐藏
        switch (sta) {
            case 0://开始加载
                myProgressDialog.setTitleText("正在载入页面");
                myProgressDialog.show();
                // 如果出错页在就注销了
                if (errorview.getVisibility() == View.VISIBLE) {
                    // Both views are hidden during a reload after an error, and state 1 shows the
                    // web view again only if no new error arrived. Example: error, then refresh,
                    // then state 0 hides both views, then state 1 shows the web view.
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }
                break;
            case 1://加载结束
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
    public void StaBack(int sta) {

    }

    @Override
    public void FullScreen(int sta) {

    }

    /*
     * 返回键监听
     * */
    @Override
    public void onBackPressed() {
        // A playing full-screen video is hidden first; in every other case back closes the screen
        // through goBack.
        if (myWebWeb.isShowVideo()) {
            myWebWeb.mHideVideo();
        } else if (myWebWeb.getVisibility() == View.GONE) {
            goBack();
        } else {
            goBack();
        }
    }

    /**
     * 显示下载对话框
     */
    private void showDownloadDialog(final String appname, final String apkurl) {
        //如果服务已经启动，下载对话框就不弹出了
        if (BaseUtil.isServiceWork(PublicWebviewActivity.this,
                DownloadService2.class.getName())) {
            Toast.makeText(PublicWebviewActivity.this, "安装包正在下载，请稍等", Toast.LENGTH_SHORT)
                    .show();
        } else {
                // Shown only when DownloadService2 is not already running, so two downloads are
                // never started from here.
                AlertDialog.Builder builder = new AlertDialog.Builder(PublicWebviewActivity.this);
                builder.setMessage("您未安装“" + appname + "”，是否下载安装？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        // The service receives the icon, APK address, save folder and app name as
                        // extras.
                        Intent i = new Intent(PublicWebviewActivity.this, DownloadService2.class);
                        i.putExtra("icon", R.drawable.ic_launcher);
                        i.putExtra("url", apkurl);
                        i.putExtra("savepath", DL_path);
                        i.putExtra("appName", appname);
                        startService(i);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                downDialog = builder.create();
            downDialog.show();
        }
    }

    /**
     * Page scripts call these methods through the name "MyJS" registered in onCreate.
     */
    private class MyJavaScript {
        @JavascriptInterface
        public void close() {//关闭界面
            goBack();
        }

        @JavascriptInterface
        public void jsJumpWeb(final String url, final String tiitle) {//转入链接并传标题
            Intent intent;
            intent = new Intent(PublicWebviewActivity.this, PublicWebviewActivity.class);
            intent.putExtra("title", tiitle);
            intent.putExtra("url", url);
            PublicWebviewActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void jsJumpLogin() {//转入登录界面
            Intent intent = new Intent(PublicWebviewActivity.this, LoginActivity.class);
            PublicWebviewActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void jsPhoneCall(final String PhoneNo) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNo)));
        }

        @JavascriptInterface
        public String jsGetToken() {//获取登录令牌
            String token = "";
            // Pages that Constants.isAppPage rejects always get an empty string. On accepted
            // pages, the token is returned when the title is "个人信息" or when ToolSP reports a
            // login; for example, an accepted page titled "个人信息" gets the token even while logged
            // out.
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
            // The location callback builds a MyJSBMapLocation(longitude, latitude) call, longitude
            // first, and sends it through upHandler as message 4 instead of running the script
            // directly.
            LocationManager.getLocation(mContext);
            LocationManager.setMyLocationListener(new LocationManager.MyLocationListener() {

                @Override
                public void myLocatin(double mylongitude, double mylatitude, String city,
                                      String street) {
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = "javascript:MyJSBMapLocation(" + mylongitude + "," + mylatitude + ")";
                    upHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void jsBdMap(final String lat, final String lng, final String title,
                            final String mode) {
            Intent intent = new Intent(PublicWebviewActivity.this,
                    LocationActivity.class);
            // mode must be a decimal integer string, because Integer.parseInt throws on anything
            // else.
            intent.putExtra("MODE", Integer.parseInt(mode));
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            intent.putExtra("title", title);
            PublicWebviewActivity.this.startActivity(intent);

        }


        @JavascriptInterface
        public void jsShare(final String Link) {//统一分享功能
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            intent.putExtra(Intent.EXTRA_TEXT, Link);
            // NEW_TASK is set on the send intent, and the chooser is titled with this activity's
            // title.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, getTitle()));
        }

        /**
         * 点击投诉
         */
        @JavascriptInterface
        public void jsJumpGovernmentForm(final String code, final String lyts) {
            // The title "旅游投诉" is fixed here; the page's lyts argument is passed on under the key
            // "type".
            final Intent intent = new Intent(PublicWebviewActivity.this, Dj_GovernmentFormActivity.class);
            intent.putExtra("title","旅游投诉");
            intent.putExtra("code", code);
            intent.putExtra("type", lyts);
            PublicWebviewActivity.this.startActivity(intent);
        }

        /**
         * 打开其他应用，未安装时提示下载
         */
        @JavascriptInterface
        public void RunOtherApp(String packagename, String appname, String apkurl) {
            try {
                Intent i = getPackageManager().getLaunchIntentForPackage(packagename);
                // A missing package makes this line throw, which sends control to the catch block.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (Exception e) {
                // The download dialog is offered only when the current page passes
                // Constants.isAppPage; otherwise a failed launch does nothing visible.
                if (Constants.isAppPage(myWebWeb.getPageUrl())) {
                    showDownloadDialog(appname, apkurl);
                }
            }
        }


        /*
        * 每次点击发布时调用 重新清空数组
        **/
        @JavascriptInterface
        public void initpic() {
            // Both lists are replaced with empty ones, so the next getpic starts with no earlier
            // photos.
            dataList = new ArrayList<>();
            allurls = new ArrayList<>();
            Log.w("init", "init");

        }

        /*
		 * 调取上传图片
		 * 参数 可拍摄几张
		 **/
        @JavascriptInterface
        public void getpic(String picno) {

            // The allowed picture count reaches PicUploadActivity through MyApplication, not
            // through the intent; picno must be numeric for Integer.valueOf.
            myApplication.setPicno(Integer.valueOf(picno));
            Intent mintent = new Intent(PublicWebviewActivity.this, PicUploadActivity.class);
            mintent.putExtra("dataList", dataList);
            mintent.putExtra("allurls", allurls);
            // The result comes back to onActivityResult under GET_PIC.
            startActivityForResult(mintent, GET_PIC);
        }

        @JavascriptInterface
        public void showout() {
            // showout and FinishApp both open the same exit confirmation.
            showOutDialog();
        }

        @JavascriptInterface
        public void FinishApp() {
            showOutDialog();
        }
    }

    /**
     * Created while the activity is constructed, so it runs messages on that thread's looper; what
     * 3 sends the uploaded picture URL to the page, and what 4 runs a ready-made script string.
     */
    private Handler upHandler = new Handler() {//发布控制器
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    // purl is placed into the script text exactly as received.
                    myWebWeb.mloadjs("javascript:lcp_setImg(" + purl + ")");
                    break;
                case 4:
                    myWebWeb.mloadjs(msg.obj.toString());
                    break;
                default:
                    break;
            }

        }
    };


    public void goBack() {
        finish();
        // Every close path except the exit dialog goes through here, so they all use the in2/out2
        // transition.
        overridePendingTransition(R.anim.in2, R.anim.out2);

    }

    private void showOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PublicWebviewActivity.this);
        builder.setMessage("确认退出程序？");
        builder.setTitle("退出");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming closes only this activity, without the goBack transition.
                PublicWebviewActivity.this.finish();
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

        // Cancelled or failed returns leave dataList, allurls and purl as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GET_PIC:
                    // The three values are stored before message 3 is sent, because upHandler
                    // reads purl when it builds the script.
                    allurls = data.getStringArrayListExtra("allurls");
                    purl = data.getStringExtra("murl");
                    dataList = ((ArrayList<ImageItem>) data.getSerializableExtra("dataList"));
                    upHandler.sendEmptyMessage(3);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed and released together with the activity.
        myProgressDialog.dismiss();
        myProgressDialog = null;
    }
}
