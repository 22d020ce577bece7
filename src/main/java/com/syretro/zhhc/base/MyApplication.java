/*
 * Sets up the application and holds the state it shares. onCreate initializes the image loader,
 * the map SDK and NoHttp. Then, only in the app's main process, it installs the indexed default
 * EventBus, registers the heartbeat and login handlers with the Netty client, connects on a
 * background thread, and loads the saved login state and user info from ToolSP. The remaining
 * members hold state that activities share through the application object, such as login flags,
 * location, map points and the static context and handler.
 */
package com.syretro.zhhc.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.support.multidex.MultiDexApplication;
import android.webkit.WebView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.syretro.zhhc.MyEventBusIndex;
import com.syretro.zhhc.module.UserInfo;
import com.syretro.zhhc.netty.HeartBeatReqHandler;
import com.syretro.zhhc.netty.LoginHandler;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.tools.Constants;
import com.syretro.zhhc.tools.ToolLog;
import com.syretro.zhhc.tools.ToolSP;
import com.syretro.zhhc.util.AppInfo;
import com.lib.krt_netty_lib.AdapterInfo;
import com.lib.krt_netty_lib.NettyClient;
import com.lib.krt_netty_lib.NettyConstant;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.yanzhenjie.nohttp.NoHttp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends MultiDexApplication {
    /**
     * Static reference to the application, set in onCreate; getInstance and gainContext both
     * return it, and both give null if called before onCreate.
     */
    private static Context instance;
    /**
     * Null until setHandler is called, since nothing else in this class assigns it.
     */
    private static Handler handler;
    /**
     * 程序标识
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * 登录状态
     */
    private boolean logined = false;

    /**
     * 网络登录状态
     */
    private boolean netlogin = false;

    private Class<?> backClass;

    private int noRequestNum = 0;

    /**
     * 用户信息
     */
    private UserInfo.DataBean userInfo;

    /**
     * 共享信息
     */
    private ToolSP mToolSP;

    private long latlngTime;//最后定位时间
    //百度地图
    private JSONObject pointIds;//点位编号
    /**
     * pointArray starts as an empty array while pointIds starts null, so getPointIds returns null
     * until setPointIds is called.
     */
    private JSONArray pointArray = new JSONArray();//点位坐标
    private boolean initBDnavi = false;//是否初始化百度语音导航
    private LatLng nowLatLng;//当前位置经纬度
    private String PIC_URL;//图片前缀
    private int picno;//图片下载命名序号
    private AppInfo appInfo = null;

    @Override
    public void onCreate() {
        //初始化全局图片加载器
        initImageLoader(getApplicationContext());
        //百度地图初始化
        SDKInitializer.initialize(getApplicationContext());
        //初始化NoHttp
        NoHttp.initialize(this);
        super.onCreate();

        /**
         * 全局上下文
         */
        instance = this;

        /**
         * 获取当前进程
         */
        String processName = BaseUtil.getProcessName(this, Process.myPid());
        //netty服务器
        NettyConstant.netty_host = "app.netty-server.example";
        NettyConstant.netty_port = 9999;
        // appInfo takes the reference held in Constants.appInfo at startup; setAppInfo later
        // replaces only this field.
        appInfo = Constants.appInfo;

        try {
            // Reads the INTERFACEVER meta-data as a float and turns it into text, so a stored
            // value of 2 becomes "2.0" and a missing key yields "0.0"; only NameNotFoundException
            // is caught here.
            Constants.DOC_VER = this.getPackageManager().getApplicationInfo(
                    this.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getFloat("INTERFACEVER") + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        /**
         * 仅在主进程中初始化
         */
        if (processName != null) {
            // If processName is null or differs from the package name, as in a secondary process,
            // none of this block runs, leaving mToolSP and userInfo unset; getXGtoken, getLogined
            // and setLogined depend on this branch having assigned mToolSP.
            boolean defaultProcess = processName.equals(getPackageName());
            if (defaultProcess) {

                /**
                 * 初始化事件总线
                 */
                EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
                //注册netty处理器并连接
                List<AdapterInfo> infos = new ArrayList<>();
                infos.add(new AdapterInfo(HeartBeatReqHandler.class));
                infos.add(new AdapterInfo(LoginHandler.class));
                // setAdapterInfos is called before the thread starts, so the handlers are in place
                // when connect runs; the connection is made off the main thread and its failures
                // are only logged.
                NettyClient.getInstance().setAdapterInfos(infos);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NettyClient.getInstance().connect();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToolLog.Loge(TAG, "建立netty链接异常");
                        }
                    }
                }).start();
                /**
                 * 共享信息存取对象
                 */
                mToolSP = ToolSP.getInstance();
                mToolSP.setContext(this);
                // logined is seeded from preferences, and userInfo is loaded only when the saved
                // flag says a user is logged in, staying null otherwise.
                logined = mToolSP.getIsLogin();
                if (logined) {
                    userInfo = mToolSP.getUserInfo();
                }
            }
        }
        // setWebContentsDebuggingEnabled exists from API 19 on; pages are inspectable in debug builds only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY - 2 is 3, below normal threads; disk cache files are named by MD5 hash,
        // LIFO makes the most recently requested images load first, and writeDebugLogs turns on
        // the loader's verbose logging.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }

    public String getXGtoken() {
        return mToolSP.getXGtoken();
    }

    /**
     * 获取登录状态
     */
    public boolean getLogined() {
        // Rereads the flag from ToolSP on each call so a value written to preferences elsewhere is
        // seen; the field only caches the last value read.
        logined = mToolSP.getIsLogin();
        return logined;
    }

    /**
     * 设置登录状态
     */
    public void setLogined(boolean logined) {
        // Updates memory and preferences together, so getLogined and the next start of the app
        // agree.
        this.logined = logined;
        mToolSP.setIsLogin(logined);
    }

    /**
     * 获取网络登录状态
     */
    public boolean getNetlogin() {
        return netlogin;
    }

    /**
     * 设置网络登录状态
     */
    public void setNetlogin(boolean netlogin) {
        // Unlike logined, netlogin lives only in memory and starts as false each time the process
        // starts.
        this.netlogin = netlogin;
    }

    public Class<?> getBackClass() {
        return backClass;
    }

    public void setBackClass(Class<?> backClass) {
        this.backClass = backClass;
    }

    public ToolSP getToolSP() {
        return mToolSP;
    }

    public void setToolSP(ToolSP mToolSP) {
        this.mToolSP = mToolSP;
    }

    public int getNoRequestNum() {
        return noRequestNum;
    }

    public void setNoRequestNum(int noRequestNum) {
        this.noRequestNum = noRequestNum;
    }

    /**
     * 得到全局handler
     *
     * @return handler
     */
    public static Handler getHandler() {
        return handler;
    }


    /**
     * 为handler进行赋值
     *
     * @param handler
     */
    public static void setHandler(Handler handler) {
        MyApplication.handler = handler;
    }

    public UserInfo.DataBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo.DataBean userInfo) {
        this.userInfo = userInfo;
    }

    public static Context getInstance() {
        return instance;
    }

    public static void setInstance(Context instance) {
        MyApplication.instance = instance;
    }

    public static Context gainContext() {
        return instance;
    }

    public long getLatlngTime() {
        return latlngTime;
    }

    public void setLatlngTime(long latlngTime) {
        this.latlngTime = latlngTime;
    }

    public JSONArray getPointArray() {
        return pointArray;
    }

    public void setPointArray(JSONArray pointArray) {
        this.pointArray = pointArray;
    }

    public JSONObject getPointIds() {
        return pointIds;
    }

    public void setPointIds(JSONObject pointIds) {
        this.pointIds = pointIds;
    }

    public boolean isInitBDnavi() {
        return initBDnavi;
    }

    public void setInitBDnavi(boolean initBDnavi) {
        this.initBDnavi = initBDnavi;
    }

    public LatLng getNowLatLng() {
        return nowLatLng;
    }

    public void setNowLatLng(LatLng nowLatLng) {
        this.nowLatLng = nowLatLng;
    }

    public int getPicno() {
        return picno;
    }

    public void setPicno(int picno) {
        this.picno = picno;
    }

    public String getPIC_URL() {
        return PIC_URL;
    }

    public void setPIC_URL(String PIC_URL) {
        this.PIC_URL = PIC_URL;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
