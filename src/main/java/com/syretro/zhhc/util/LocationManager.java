/*
 * Starts a location client with GPS enabled and a 5000 ms repeat interval, and stores
 * network-based fixes in static fields that other classes can read afterwards. Each accepted fix
 * updates longitude, latitude, city and full address. If a MyLocationListener is registered, the
 * fix is then pushed to it and the client is stopped. Register the listener before calling
 * getLocation: a fix that arrives with no listener is stored but does not stop the client, so
 * updates keep arriving every five seconds.
 */
package com.syretro.zhhc.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.socks.library.KLog;

/**
 * Des:百度定位接口
 */

public class LocationManager {

    /**
     * The values -1 and null mean that no fix has been stored yet.
     */
    public static double mylongitude = -1;
    public static double mylatitude = -1;
    public static String myCity = null;
    public static String myCityadd=null;
    public static MyLocationListener myLocationListener;


    public static void setMyLocationListener(MyLocationListener listener) {
        myLocationListener = listener;
    }

    public static void getLocation(Context context) {
        final LocationClient mLocClient = new LocationClient(context);
        LocationClientOption mOption = new LocationClientOption();
        mOption.setOpenGps(true);
        mOption.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        mOption.setPriority(2);
        mOption.setProdName("zhongchengbus");
        mOption.setScanSpan(5000);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        mOption.setAddrType("all");
        mLocClient.setLocOption(mOption);
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only network-derived fixes are accepted. Any other location type is ignored and
                // the client keeps polling.
                if (null != location && location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    String district=location.getAddress().district;//获取县区
                    myCityadd=location.getAddrStr();//获取完整地址
                    myCity=location.getCity();//获取城市
                    mylongitude = location.getLongitude();
                    mylatitude = location.getLatitude();
                    KLog.d("baidulocation", mylongitude + "\n" + mylatitude + "\n" + myCity+"\n" + district);
                    if (null != myLocationListener) {
                        myLocationListener.myLocatin(mylongitude, mylatitude, myCity,district);
                        mLocClient.stop();
                    }
                }
            }
        });
        mLocClient.start();
        mLocClient.requestLocation();
        KLog.d("baidulocation", "baidulocation");
    }

    public interface MyLocationListener {
        void myLocatin(double lon, double lan, String city,String district);
    }
}
