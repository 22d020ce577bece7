/*
 * Wraps the Baidu location client and geocoder for one-shot lookups. GetLatLng returns the
 * position cached in MyApplication; when none is cached, it starts the client and returns null.
 * The next fix arrives in onReceiveLocation, which caches it in the application, reports it
 * through LocdataBack and stops the client. GetPostionName sends an asynchronous reverse-geocode
 * request whose result reaches the same callback. getDistance formats a metre count for display.
 */
package com.syretro.zhhc.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.syretro.zhhc.base.MyApplication;

public class BDMapUtil implements BDLocationListener, OnGetGeoCoderResultListener {

    private Context mContext;//上下文对象

    private LocationClient mLocationClient;
    private MyApplication mapp;
    private GeoCoder mGeoCoder;
    /**
     * May be null; every callback path checks it before use.
     */
    private LocdataBack mBack;

    private String TAG = getClass().getSimpleName();

    /**
     * 获得定位信息的回调接口
     */
    public interface LocdataBack {
        public void onReceiveLocation(boolean b, LatLng latlng);

        public void onGetReverseGeoCodeResult(boolean b, String address);
    }

    public BDMapUtil(Context context, LocdataBack dBack) {
        this.mContext = context;
        this.mBack = dBack;

        mLocationClient = new LocationClient(mContext.getApplicationContext());// 实例化LocationClient类
        mLocationClient.registerLocationListener(this);// 注册监听函数

        // The application object must be MyApplication, or this cast throws ClassCastException.
        mapp = (MyApplication) mContext.getApplicationContext();

        LocationClientOption option = new LocationClientOption();// 定位配置类
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 打开高精度定位模式
        option.setOpenGps(true);// 是否打开gps
        option.setCoorType("bd09ll");// 设置定位返回坐标系类型
        // Despite the 5000 ms repeat interval, onReceiveLocation stops the client after its first
        // result, so each start yields one callback.
        option.setScanSpan(5000);// 设置发起定位请求的间隔时间
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);// 设置locationClientOption

        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 获取经纬度
     */
    public LatLng GetLatLng() {
        // A cached position is returned without starting the client, so it may be old; it changes
        // only when onReceiveLocation runs again.
        LatLng ll = mapp.getNowLatLng();
        if (ll == null) {
            if (!mLocationClient.isStarted()) {
                // The caller gets null now and the position later through LocdataBack.
                mLocationClient.start();
            }
        }

        return ll;
    }

    /**
     * 获取地点信息
     */
    public void GetPostionName(LatLng mLatLng) {
        // 发起反地理编码请求(经纬度->地址信息)
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(mLatLng);
        mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * 获取地址信息结果回调方法
     * (non-Javadoc)
     *
     * @see com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener#onGetReverseGeoCodeResult(com.baidu.mapapi.search.geocode.ReverseGeoCodeResult)
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (mBack != null) {
                mBack.onGetReverseGeoCodeResult(true, result.getAddress());
            }
        } else {
            if (mBack != null) {
                // A null result and an error result both report false with an empty address.
                mBack.onGetReverseGeoCodeResult(false, "");
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    /**
     * 获取是否启动百度定位
     */
    public boolean isStarted() {
        return mLocationClient.isStarted();
    }

    /**
     * 停止百度定位
     */
    public void stop() {
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * 地图数据信息监听器 (non-Javadoc)
     *
     * @see com.baidu.location.BDLocationListener#onReceiveLocation(com.baidu.location.BDLocation)
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // 判断定位是否成功
        if (location == null) {
            if (mBack != null) {
                mBack.onReceiveLocation(false, null);
            }
            mLocationClient.stop();
        } else {
            // The location's error type is not checked, so any non-null result is cached and
            // reported as success.
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            mapp.setNowLatLng(ll);
            if (mBack != null) {
                mBack.onReceiveLocation(true, ll);
            }
            mLocationClient.stop();
        }
    }

    /**
     * 获取距离
     *
     * @param dis 距离（米）
     */
    public static String getDistance(double dis) {
        // Up to and including 1000 m the value is truncated to whole metres; for example, 999.7
        // gives "999M".
        if (dis <= 1000) {
            return (int) dis + "M";
        } else {
            // Rounds to one decimal of a kilometre. 1234 m gives 12.34, rounded to 12, then 1.2,
            // so "1.2KM"; 1049 m gives "1.0KM".
            double d = Math.round(dis / 100d) / 10d;
            return d + "KM";
        }
    }
}
