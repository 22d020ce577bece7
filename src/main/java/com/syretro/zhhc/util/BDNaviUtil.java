/*
 * Starts turn-by-turn navigation from the current position to a given destination. The constructor
 * creates a BDMapUtil with itself as callback and makes the ZHHC folder on mounted external
 * storage; only if that succeeds does it initialise the Baidu navigation engine. startNavi uses a
 * cached start position at once or waits for onReceiveLocation, and doNavi then asks the engine to
 * plan a route. DemoRoutePlanListener passes success to NaviBack with an intent carrying the start
 * node, or reports failure. Dialog dismissal and error toasts go through UIHandler. The context
 * must be an Activity because doNavi and initNavi cast it to one.
 */
package com.syretro.zhhc.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.syretro.zhhc.view.MyProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BDNaviUtil implements BDMapUtil.LocdataBack {

    private NaviBack nBack;
    private Context mContext;
    private MyProgressDialog pDialog;
    private BDMapUtil bdMapUtil;

    // 定义起终点
    private LatLng sLatLng;
    private LatLng eLatLng;
    private String eName;
    private BNRoutePlanNode sNode;
    private BNRoutePlanNode eNode;

    private String TAG = getClass().getSimpleName();

    private String mSDCardPath;
    private String APP_FOLDER_NAME;


    /**
     * 路径规划完成后跳转导航界面的回调
     */
    public interface NaviBack {
        /**
         * Receives an intent whose extras hold the start node under "routePlanNode"; the
         * implementer opens the navigation screen.
         */
        public void gotoNaviView(Intent i);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * BDNaviUtil must be created on a thread with a Looper, normally the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler UIHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // What 1 covers every failure: no fix, a fix at 0,0, or failed route planning.
                // What 2 is success and only dismisses the dialog.
                case 1:
                    pDialog.dismiss();
                    showToast("定位失败，请重试");
                    break;
                case 2:
                    pDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    public BDNaviUtil(Context context, NaviBack nBack) {
        this.mContext = context;
        this.nBack = nBack;
        // 初始化
        mSDCardPath = getSdcardDir();
        APP_FOLDER_NAME = "ZHHC";
        bdMapUtil = new BDMapUtil(mContext, this);
        pDialog = new MyProgressDialog(mContext);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage("正在启动导航");
        // The engine is initialised only when storage is mounted and the folder exists or could be
        // created.
        if (initDirs()) {
            initNavi();
        }
    }

    /**
     * showToast
     */
    private void showToast(String info) {
        Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
    }


    /**
     * startNavi
     *
     * @param eLatLng 终点经纬度
     * @param eName   终点名称
     */
    public void startNavi(LatLng eLatLng, String eName) {
        this.eLatLng = eLatLng;
        this.eName = eName;
        // Returns null when no position is cached and starts a location request, so doNavi then
        // runs from onReceiveLocation.
        sLatLng = bdMapUtil.GetLatLng();
        // 无缓存位置时等待定位回调再发起导航
        if (sLatLng != null) {
            doNavi();
        }
        // The dialog is shown after doNavi. Because the handler queues the dismissal instead of
        // running it directly, the dismissal cannot run before this show completes on the same
        // thread.
        pDialog.show();
    }


    /*
     * BaiduMap location back (non-Javadoc)
     * @see
     * com.syretro.zhhc.util.BDMapUtil.LocdataBack#onReceiveLocation(boolean,
     * com.baidu.mapapi.model.LatLng)
     */
    @Override
    public void onReceiveLocation(boolean b, LatLng latlng) {
        if (b) {
            // A fix at exactly 0,0 is treated as a failed location.
            if (latlng.latitude == 0 && latlng.longitude == 0) {
                UIHandler.sendEmptyMessage(1);
            } else {
                sLatLng = latlng;
                doNavi();
            }
        } else {
            UIHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(boolean b, String address) {

    }


    /**
     * Needs both sLatLng and eLatLng set. The nodes take longitude before latitude, and both use
     * BD09LL, the type BDMapUtil asks the location client for.
     */
    private void doNavi() {
        // 构造导航起终点参数对象
        // 起点经纬度
        sNode = new BNRoutePlanNode(sLatLng.longitude,
                sLatLng.latitude, null, "",
                BNRoutePlanNode.CoordinateType.BD09LL);
        // 终点经纬度
        eNode = new BNRoutePlanNode(eLatLng.longitude,
                eLatLng.latitude, null, eName,
                BNRoutePlanNode.CoordinateType.BD09LL);
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(sNode);
        list.add(eNode);

        BaiduNaviManager.getInstance().launchNavigator((Activity) mContext,
                list, 1, true, new DemoRoutePlanListener(sNode));
    }

    /************************
     * 路径规划Listener
     **************************/
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {
        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Only the start node is passed on; the destination is not put in the bundle.
            bundle.putSerializable("routePlanNode", mBNRoutePlanNode);
            intent.putExtras(bundle);
            // The dismissal is queued before nBack runs, so the dialog closes even though the
            // navigation screen is opened immediately.
            UIHandler.sendEmptyMessage(2);
            nBack.gotoNaviView(intent);
        }

        @Override
        public void onRoutePlanFailed() {
            UIHandler.sendEmptyMessage(1);
        }
    }


    public LatLng geteLatLng() {
        return eLatLng;
    }

    public void seteLatLng(LatLng eLatLng) {
        this.eLatLng = eLatLng;
    }

    /**
     * 获取sd卡路径
     *
     * @return 未挂载时为null
     */
    private String getSdcardDir() {
        // Case-insensitive comparison with the mounted state; a read-only mount has a different
        // state string and counts as not mounted.
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    private boolean initDirs() {
        // Reads the storage path again, so any change in mount state since the constructor is seen
        // here.
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private void initNavi() {
        BaiduNaviManager.getInstance().init((Activity) mContext, mSDCardPath,
                APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        // Status 0 is logged as a successful key check and any other status as a
                        // failure; neither has any other effect.
                        if (status == 0) {

                            Log.w(TAG, "key校验成功!");

                        } else {

                            Log.w(TAG, "key校验失败!");

                        }

                    }

                    @Override
                    public void initSuccess() {

                        Log.w(TAG, "百度导航引擎初始化成功");

                    }

                    @Override
                    public void initStart() {

                        Log.w(TAG, "百度导航引擎初始化开始");

                    }

                    @Override
                    public void initFailed() {

                        Log.w(TAG, "百度导航引擎初始化失败");

                    }
                }, null);
    }

}
