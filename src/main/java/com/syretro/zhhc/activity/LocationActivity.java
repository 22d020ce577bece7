/*
 * Shows a map screen in one of two modes taken from the launching intent. In mode 1 the user pans
 * the map under a fixed centre pin, and the button returns that point's coordinates plus a
 * reverse-geocoded address as the activity result. In mode 2, the default, a given destination is
 * marked, the user is located, and a driving route is planned and drawn; the button then hands off
 * to the external map app for navigation. Location fixes flow from the listener either into
 * recentring (mode 1) or into handler message 10, which runs the route search whose listener draws
 * the route or posts message 11. centerLoc is shared state: pan ends and location fixes write it,
 * and the select button reads it.
 */
package com.syretro.zhhc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.tools.BNNaviActivity;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.tools.DrivingRouteOverlay;
import com.syretro.zhhc.tools.OverlayManager;
import com.syretro.zhhc.tools.ToolClick;
import com.syretro.zhhc.util.BDNaviUtil;
import com.syretro.zhhc.util.TitleBuilder;

/**
 * The activity registers itself as the click, geocode-result and map-status listener, so those
 * callbacks arrive here.
 */
public class LocationActivity extends BaseActivity implements
        View.OnClickListener, BDNaviUtil.NaviBack, OnGetGeoCoderResultListener
        ,BaiduMap.OnMapStatusChangeListener {
    private MapView mapView; // 百度地图控件
    /**
     * Holds the route currently drawn, so that a new route result can remove the old one before
     * drawing.
     */
    private OverlayManager routeOverlay;
    private BaiduMap mBaiduMap; // 百度地图对象
    private RoutePlanSearch dSearch; //路线规划搜索
    private TextView loc_hint; // 是否定位提示
    private ImageButton loc_bt; // 定位
    private Button ok_bt;// 选择
    LocationClient mlocClient  ;
    private MyLocationConfiguration.LocationMode mlocMode ; //定位模式
    private ImageView centerPoint;//中心点
    /**
     * The point a mode 1 selection reports. It starts as the intent's point, is replaced by the
     * first good fix, and is then updated after every pan.
     */
    private LatLng centerLoc;//中心位置


    /**
     * The latest fix in mode 2. It stays null until the first fix arrives, which is why the
     * navigate button only shows a toast before then.
     */
    private LatLng nowLocation;//当前位置
    /**
     * The destination from the intent. It stays null when either given coordinate is 0.
     */
    private LatLng mkLocation;//标记位置
    private int NOW_MODE;//当前模式
    private int MODE_DW=1;//定位上传模式
    private int MODE_DH=2;//地点导航模式
    private Marker marker;
    private BDNaviUtil bdNaviUtil;
    private String jdname;

    @Override
    public int bindLayout() {
        return R.layout.activity_location;
    }

    @Override
    public void initView(View view) {
        initTitle();
        centerPoint = findViewById(R.id.marker_loc);
        mapView = findViewById(R.id.loc_mapview);
        loc_hint = findViewById(R.id.loc_hint);
        loc_bt = findViewById(R.id.loc_button);
        BaseUtil.setMaterialRipple(loc_bt);
        loc_bt.setOnClickListener(this);
        ok_bt = findViewById(R.id.ok_bt_loc);
        BaseUtil.setMaterialRipple(ok_bt);
        ok_bt.setOnClickListener(this);
        mBaiduMap = mapView.getMap();
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }


    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        Intent i = getIntent();
        // When the "MODE" extra is absent, the screen opens in navigation mode (MODE_DH).
        NOW_MODE = i.getIntExtra("MODE",MODE_DH);
        jdname =  i.getStringExtra("title");
        // Coordinates arrive as decimal strings, e.g. "41.8" parses to 41.8.
        double lat =  Double.valueOf(i.getStringExtra("lat"));
        double lng =  Double.valueOf(i.getStringExtra("lng")) ;
        // A 0 in either coordinate means no point was given. mkLocation and centerLoc then stay
        // null, so mode 2 draws no marker and mode 1 falls through to locating the user.
        if(lat!=0 && lng!=0){
            mkLocation = new LatLng(lat,lng);
            centerLoc = mkLocation;
        }

        mBaiduMap.setMyLocationEnabled(true);
        mlocClient = new LocationClient(getApplicationContext());
        mlocMode = MyLocationConfiguration.LocationMode.NORMAL;
        mlocClient.registerLocationListener(mLocationListener);
        dSearch = RoutePlanSearch.newInstance();
        dSearch.setOnGetRoutePlanResultListener(mRoutListener);
        //设置定位图层显示方式
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mlocMode, true, null));
        //设置定位图层的配置（模式,是否允许方向信息,用户自定义定位图标）
        // 通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a new fix every 5000 ms while the client runs. The listener or message 10 stops
        // the client after the first useful fix.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mlocClient.setLocOption(option);
        mBaiduMap.setOnMapStatusChangeListener(this);
        // Mode 1 with a given point only centres on it and does not locate. In every other case
        // the client starts. In mode 2 the centre pin is hidden, because the destination is shown
        // as a marker instead.
        if(centerLoc!=null&&NOW_MODE==MODE_DW){
            moveToPoint(centerLoc);
        }else{
            if(NOW_MODE==MODE_DH){
                centerPoint.setVisibility(View.GONE);
                setMarker();
                ok_bt.setText("开始导航");
            }
            mlocClient.start(); // 启动定位
            loc_hint.setText("正在定位，请稍等");
            loc_hint.setVisibility(View.VISIBLE);
       }
    }
    /**
     * Adds a marker at mkLocation, draggable only in mode 1, and animates to it at zoom 18. Does
     * nothing when mkLocation is null.
     */
    private void setMarker(){
        if(mkLocation!=null){
            BitmapDescriptor mk_bmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
            OverlayOptions mk_opt = new MarkerOptions().position(mkLocation).draggable(NOW_MODE==MODE_DW).icon(mk_bmap);
            marker = (Marker) mBaiduMap.addOverlay(mk_opt);
            MapStatusUpdate mStaup= MapStatusUpdateFactory.newLatLngZoom(mkLocation,18);
            mBaiduMap.animateMapStatus(mStaup);
        }
    }
    /**
     * Animates the camera to the point at zoom 18 without adding a marker.
     */
    private void moveToPoint(LatLng loc){
        MapStatusUpdate mStaup= MapStatusUpdateFactory.newLatLngZoom(loc,18);
        mBaiduMap.animateMapStatus(mStaup);
    }


    /**
     * Sets the title text and makes the left icon finish the screen through goBack().
     */
    private void initTitle() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText("周边服务",Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
                    @Override
                    public void leftClick() {
                        goBack();
                    }
                });
    }



    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
    }
    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        super.onPause();
        mapView.onPause();
    }
    /**
     * Stops the client only if it is running. It then clears the listeners, destroys the route and
     * geocode searchers, and finally destroys the map view.
     */
    @Override
    protected void onDestroy() {
        // 当activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        super.onDestroy();
        if(mlocClient.isStarted()){
            mlocClient.stop();
        }
        dSearch.setOnGetRoutePlanResultListener(null);
        dSearch.destroy();

        mBaiduMap.setMyLocationEnabled(false);
        mSearch.setOnGetGeoCodeResultListener(null);
        mSearch.destroy();
        mapView.onDestroy();




    }

    /**
     * Handles messages posted by the listeners. 10 means a mode 2 fix has arrived; 11 means route
     * planning failed.
     */
    @Override
    public void baseH(Message msg) {
        switch (msg.what){
            case 10:
                loc_hint.setText("正在规划路线，请稍等");
                // The route runs from the latest fix to the marked destination.
                PlanNode stNode = PlanNode.withLocation(nowLocation);
                PlanNode edNode = PlanNode.withLocation(mkLocation);
                dSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(stNode).to(edNode));
                // Stopping here means the route is planned once. Tapping the locate button
                // restarts the client, and its next fix plans the route again.
                mlocClient.stop();
                break;
            case 11:
                loc_hint.setText("抱歉，路线规划失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void viewClick(View view) {
        // The click is ignored whenever ToolClick.isClick() returns true.
        if(ToolClick.isClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.loc_button:
                // Starts the client only when it is not already running, so repeated taps do not
                // restart it.
                if (!mlocClient.isStarted()) {
                    mlocClient.start();
                    loc_hint.setText("正在定位，请稍等");
                    loc_hint.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ok_bt_loc://选择按钮
                // In mode 1, a failed last fix cancels the screen. Otherwise the pin point is
                // reverse geocoded, and the screen finishes inside onGetReverseGeoCodeResult.
                if(NOW_MODE == MODE_DW){
                    if(locError){
                        setResult(RESULT_CANCELED);
                        goBack();
                    }else{
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(centerLoc));
                    }
                }else{
                    // Navigation needs a fix to use as the start point.
                    if (nowLocation == null) {
                        showToast("正在定位，请稍等");
                        break;
                    }
                    NaviParaOption paraOption = new NaviParaOption().startPoint(nowLocation).endPoint(mkLocation).endName(jdname);
                    try {
                        // Throws when the map app is missing or too old. The dialog that follows
                        // only dismisses itself, whichever button is pressed.
                        BaiduMapNavigation.openBaiduMapNavi(paraOption,this);
                    } catch (BaiduMapAppNotSupportNaviException e) {
                        e.printStackTrace();
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
                        builder.setTitle("提示");

                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();
                    }


                }
                break;
            default:
                break;
        }
    }

    /* 定位SDK监听函数 */
    private BDLocationListener mLocationListener = new BDLocationListener() {
        // A null location, or a fix with 0 latitude or longitude, puts the screen into the failure
        // state: locError is set and the button is disabled.
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView 销毁后不在处理新接收的位置
            if (location == null || mapView == null){
                showToast("定位失败");
                locError = true;
                ok_bt.setEnabled(false);
                return;
            }
            LatLng llt = new LatLng(location.getLatitude(),
                    location.getLongitude());

            // A usable fix re-enables the button and clears locError. A later bad fix disables
            // them again.
            if(llt.latitude!=0&&llt.longitude!=0){
                ok_bt.setEnabled(true);
                locError = false;
            }else{
                // In mode 1 a bad fix also stops the client and hides the hint, so the user must
                // tap locate to try again.
                if(NOW_MODE==MODE_DW){
                    mlocClient.stop();
                    loc_hint.setVisibility(View.GONE);
                }

                showToast("定位失败");
                locError = true;
                ok_bt.setEnabled(false);
                return;
            }
            // In mode 1 the first good fix stops the client, becomes centerLoc, and shows a dialog
            // telling the user to pan the map.
            if(NOW_MODE==MODE_DW){
                mlocClient.stop();
                loc_hint.setVisibility(View.GONE);
                centerLoc = llt;
                // the located point replaces the one passed in, which is not marked again
                mkLocation = null;
                moveToPoint(centerLoc);
                setMarker();
                myInfoDialog.setTitleText("移动地图即可改变标注位置");
                myInfoDialog.show();
            }else{
                // In mode 2 this shows the user's position with the fix's accuracy radius and a
                // fixed direction of 100. The fix is stored in nowLocation, and message 10 is
                // posted so the route search runs on the handler.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);

                nowLocation = new LatLng(location.getLatitude(),location.getLongitude());
                baseHandler.sendEmptyMessage(10);
            }
        }
    };

    @Override
    public void gotoNaviView(Intent i) {
        i.setClass(getContext(),BNNaviActivity.class);
        gotoActivity(i);
    }
    //路线规划结果监听
    private OnGetRoutePlanResultListener mRoutListener =  new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                baseHandler.sendEmptyMessage(11);
            }else{
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    baseHandler.sendEmptyMessage(11);
                }else if(result.error == SearchResult.ERRORNO.NO_ERROR){
                    loc_hint.setVisibility(View.GONE);
                    if (routeOverlay != null)routeOverlay.removeFromMap();
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }

            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };





    /**
     * Created in initView; it reverse geocodes the pin point when a mode 1 selection is confirmed.
     */
    GeoCoder mSearch = null; // 搜索模块
    private String address="";
    /**
     * True after the most recent fix failed. In mode 1 it makes the select button cancel instead
     * of geocoding.
     */
    private boolean locError = false;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * On failure the screen shows a toast and goes back without setting a result. On success it
     * returns RESULT_OK with the coordinates as strings, e.g. latitude 41.8 becomes "41.8",
     * together with the address.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未找到结果!");
            goBack();
        }else{
            Intent intent = new Intent();
            address = result.getAddress();
            intent.putExtra("lat",centerLoc.latitude+"");
            intent.putExtra("lng",centerLoc.longitude+"");
            intent.putExtra("address",address);
            setResult(RESULT_OK,intent);
            goBack();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Each time a pan or zoom settles, the map target, which is the point under the centre pin,
     * becomes centerLoc. A confirmed selection therefore reports where the pin points.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
       tLog.Logw(mapStatus.target.latitude+";"+mapStatus.target.longitude);
        centerLoc = mapStatus.target;
    }

}
