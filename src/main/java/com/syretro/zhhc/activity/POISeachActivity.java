/*
 * Shows a map centred on the device's position and searches for places within 2000 m of it, either
 * by a typed keyword or by the label of one of nine category buttons. A location client reports a
 * fix about every 5 s. Each valid fix updates the location layer and nowLocation, and the first
 * fix after start, or after the locate button, recentres the map. A successful POI search replaces
 * the markers, and each marker's z-index is its index into poiInfos. Tapping a POI marker fills
 * the info panel, stores that index on the navigation button and requests a driving route, which
 * the route listener draws in place of the previous one. The navigation button then hands the
 * start and end points to the Baidu Maps app.
 */
package com.syretro.zhhc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiAddrInfo;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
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
import com.syretro.zhhc.tools.DrivingRouteOverlay;
import com.syretro.zhhc.tools.OverlayManager;
import com.syretro.zhhc.util.BDNaviUtil;
import com.syretro.zhhc.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边POI 搜索
 */

public class POISeachActivity extends BaseActivity implements BDNaviUtil.NaviBack {

    /**
     * Its resume, pause and destroy calls are forwarded from this activity's own lifecycle
     * methods.
     */
    private MapView mapView;
    private BaiduMap mBaiduMap;
    /**
     * Created and started in doBusiness, and stopped in onDestroy only if it is still running.
     */
    LocationClient mlocClient;
    private MyLocationConfiguration.LocationMode mlocMode;

    private boolean locError = false;            // 定位失败标志
    /**
     * While true, the next valid fix moves the map to the current position; the location listener
     * then sets it false.
     */
    private boolean firstLoc = true;             // 第一次定位标志

    private RoutePlanSearch dSearch;//路线规划
    private PoiSearch mPoiSearch;

    /**
     * Replaced by each successful POI search, and a marker's zIndex or the navigation button's tag
     * is a position in this list.
     */
    private List<PoiInfo> poiInfos;
    private List<PoiAddrInfo> poiAddrInfos;

    private LatLng centerLoc;      // 中心点位置
    private LatLng mkLocation;     // 手动标注位置
    /**
     * Null until the first valid fix, and searches are skipped while it is null; it is the start
     * point for driving routes and navigation.
     */
    private LatLng nowLocation;     // 当前位置

    /**
     * Holds the last drawn driving route, so that a new route or a new search can remove it from
     * the map.
     */
    private OverlayManager routeOverlay;
    /**
     * Markers from the latest result, POIs first and then addresses; they are removed before the
     * next result is drawn.
     */
    private List<Marker> markers;       // 搜索到的POI覆盖物
    private BDNaviUtil bdNaviUtil;

    @BindView(R.id.loc_button)
    ImageButton locButton;
    @BindView(R.id.loc_hint)
    TextView locHint;
    @BindView(R.id.searchbtn)
    ImageButton searchbtn;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.button4)
    Button button4;
    @BindView(R.id.button5)
    Button button5;
    @BindView(R.id.button6)
    Button button6;
    @BindView(R.id.button7)
    Button button7;
    @BindView(R.id.button8)
    Button button8;
    @BindView(R.id.button9)
    Button button9;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.searchinfo)
    EditText searchinfo;
    @BindView(R.id.poiname)
    TextView poiname;
    @BindView(R.id.poiaddress)
    TextView poiaddress;
    @BindView(R.id.navibtn)
    ImageButton navibtn;
    @BindView(R.id.infoview)
    RelativeLayout infoview;

    @Override
    public int bindLayout() {
        return R.layout.activity_poiseach;
    }

    /**
     * All nine category buttons share fjBtnClick, so each button's visible label is its search
     * keyword. The lists are created here so the listeners can iterate and index them before any
     * search result arrives.
     */
    @Override
    public void initView(View view) {
        initTitle();
        // The map view is looked up directly because it is not one of the bound fields.
        mapView = findViewById(R.id.bdmap);
        mBaiduMap = mapView.getMap();

        button1.setOnClickListener(fjBtnClick);
        button2.setOnClickListener(fjBtnClick);
        button3.setOnClickListener(fjBtnClick);
        button4.setOnClickListener(fjBtnClick);
        button5.setOnClickListener(fjBtnClick);
        button6.setOnClickListener(fjBtnClick);
        button7.setOnClickListener(fjBtnClick);
        button8.setOnClickListener(fjBtnClick);
        button9.setOnClickListener(fjBtnClick);

        locButton.setOnClickListener(this);
        searchbtn.setOnClickListener(this);
        navibtn.setOnClickListener(this);

        poiInfos = new ArrayList<>();
        poiAddrInfos = new ArrayList<>();
        markers = new ArrayList<>();
    }

    /**
     * All listeners and options are set before mlocClient.start(), so the first fix is already
     * delivered to mLocationListener with the right coordinate type and interval.
     */
    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        mlocClient = new LocationClient(getApplicationContext());       // 百度地图定位实例
        mBaiduMap.setMyLocationEnabled(true);                            // 开启可定位图层，定位自己位置

        mlocClient.registerLocationListener(mLocationListener);         // 注册定位监听

        dSearch = RoutePlanSearch.newInstance();                       // 驾车查询
        dSearch.setOnGetRoutePlanResultListener(mRoutListener);

        mPoiSearch= PoiSearch.newInstance();                            // POI 搜索
        mPoiSearch.setOnGetPoiSearchResultListener(mPoiListener);

        // 设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
        // 普通态和跟随态
        mlocMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode keeps the map from following the user, true shows direction, and null keeps
        // the default location icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mlocMode, true, null));

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);                           //打开GPS
        // bd09ll is the coordinate type the map and the search services here work in, so fixes can
        // be used without conversion.
        option.setCoorType("bd09ll");              // 设置坐标类型
        // A 5000 ms scan span makes the client report repeatedly, so nowLocation keeps tracking
        // the device instead of being set once.
        option.setScanSpan(5000);                        // 定位间隔5s
        mlocClient.setLocOption(option);

        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        mBaiduMap.setOnMarkerClickListener(markerClick);


        /// 开启定位
        mlocClient.start();


        // The first location callback hides this hint, whether the fix succeeded or failed.
        locHint.setText("正在定位，请稍等");
        locHint.setVisibility(View.VISIBLE);

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {
        // Handles the three views that were given this activity as their click listener in
        // initView.
        switch (view.getId()){
            case R.id.loc_button:   // 定位请求
                // The client is not restarted; the next periodic fix, up to about 5 s later, sees
                // firstLoc and recentres the map.
                firstLoc = true;                // 只重新定位一次
                locHint.setText("正在定位，请稍等");
                locHint.setVisibility(View.VISIBLE);
                break;
            case R.id.searchbtn:
                hideInput();
                if(routeOverlay!=null){
                    routeOverlay.removeFromMap();
                }
                infoview.setVisibility(View.GONE);          // 详情条目隐藏
                // With empty input, or before the first fix, nothing is searched and no message is
                // shown.
                if(!TextUtils.isEmpty(searchinfo.getText())){
                    String info = searchinfo.getText().toString();      // 输入信息
                    if(nowLocation!=null){
                        // Searches 2000 m around the current fix, first page only, sorted
                        // comprehensively; the result arrives in mPoiListener.
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .sortType(PoiSortType.comprehensive)
                                .location(nowLocation)
                                .keyword(info)
                                .pageNum(0)
                                .radius(2000));
                    }
                }
                break;
            case R.id.navibtn:
                // The tag is the POI index stored by markerClick, so this navigates to the POI
                // whose marker was tapped last.
                int cindex = (int)view.getTag();
                PoiInfo pinfo  = poiInfos.get(cindex);
                NaviParaOption paraOption = new NaviParaOption().startPoint(nowLocation)        // 设置出发点坐标
                        .endPoint(pinfo.location)                                // 终点坐标
                        .endName(pinfo.name);
                // openBaiduMapNavi throws when the Baidu Maps app is missing or too old; both
                // buttons of the resulting dialog only dismiss it.
                try {
                    BaiduMapNavigation.openBaiduMapNavi(paraOption, this);
                } catch (BaiduMapAppNotSupportNaviException e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
                break;
        }
    }

    private void initTitle() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText("周边服务", Color.WHITE);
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
    protected void onDestroy() {
        // The route listener is cleared before its search is destroyed, and the location layer is
        // switched off before the map view is destroyed.
        super.onDestroy();
        mPoiSearch.destroy();
        if(mlocClient.isStarted()){
            mlocClient.stop();
        }
        dSearch.setOnGetRoutePlanResultListener(null);
        dSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);              // 关闭定位图层
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    // 定位监听
    private BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The hint is hidden first so that it disappears on failure as well as on success.
            locHint.setVisibility(View.GONE);
            if (bdLocation == null || mapView == null) {    // 数据错误或地图为空
                showToast("定位失败");
                locError = true;
                return;
            }
            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            // A zero latitude or longitude counts as a failed fix; for example (0, 116.4) is
            // rejected and nowLocation keeps its previous value.
            if (ll.latitude == 0 || ll.longitude == 0) {        // 数据错误
                showToast("定位失败");
                locError = true;
                return;
            }

            locError = false;

            // The accuracy circle uses the fix's radius, but the direction is the fixed value 100
            // and not a value read from the fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                            // 方向信息，顺时针0-360
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            nowLocation = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());

            // 设置中心点位置
            if (firstLoc) {     // 地图中，移动到我的位置
                // Zoom level 16 is applied only on this recentring; later fixes move the location
                // dot without moving the map.
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(nowLocation, 16);
                mBaiduMap.animateMapStatus(u);
                firstLoc = false;
            }

        }
    };

    // 路线规划回调接口
    private OnGetRoutePlanResultListener mRoutListener = new OnGetRoutePlanResultListener() {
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
            // Hides the route-planning hint shown by markerClick once any driving result arrives.
            locHint.setVisibility(View.GONE);
            // Any error, including a null result, ends with a message; only a result without
            // errors reaches the drawing code below.
            if(result==null || result.error!= SearchResult.ERRORNO.NO_ERROR){
                showToast("抱歉，路线规划失败");
                return;
            }
            if(result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR){
                showToast("抱歉，路线规划失败");
            }else if(result.error == SearchResult.ERRORNO.NO_ERROR){

                    if(routeOverlay!=null){
                        routeOverlay.removeFromMap();
                    }
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    // Only the first route line of the result is drawn.
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };

    // POI检索结果
    private OnGetPoiSearchResultListener mPoiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null or failed result stops here, and then the old markers stay on the map.
            if(poiResult==null || poiResult.error!= SearchResult.ERRORNO.NO_ERROR){
                showToast("未找到结果");
                return;
            }

            // The previous markers are removed before poiInfos is replaced, so no old marker keeps
            // a z-index that points into the new list.
            for (Marker m:markers){
                m.remove();
            }

            poiInfos = poiResult.getAllPoi();               // 获取结果
            // One bitmap is shared by the POI markers and the address markers.
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.p25_02);

            // i becomes each marker's zIndex and matches the POI's position; for example the third
            // POI gets zIndex 2, and tapping it reads poiInfos.get(2).
            int i=0;
            markers.clear();
            for (PoiInfo info : poiInfos) {
                OverlayOptions option = new MarkerOptions()
                        .position(info.location)
                        .icon(bitmap)
                        .zIndex(i)
                        .period(10)
                        .animateType(MarkerOptions.MarkerAnimateType.grow);
                Marker m = (Marker)mBaiduMap.addOverlay(option);
                markers.add(m);
                i++;
            }

            // With 5 POIs and 2 address results, the address markers get zIndex 5 and 6, which
            // markerClick ignores because both are at least 5.
            if(poiResult.isHasAddrInfo()){
                poiAddrInfos = poiResult.getAllAddr();

                // address markers follow the POIs' indexes, so none is read back as a POI
                i=poiInfos.size();
                for (PoiAddrInfo info : poiAddrInfos) {
                    OverlayOptions option = new MarkerOptions()
                            .position(info.location)
                            .icon(bitmap)
                            .zIndex(i)
                            .period(10)
                            .animateType(MarkerOptions.MarkerAnimateType.grow);
                    Marker m = (Marker)mBaiduMap.addOverlay(option);
                    markers.add(m);
                    i++;
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    // 地图中心状态监听
    private BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {

        }
    };



    // 标记覆盖物
    private BaiduMap.OnMarkerClickListener markerClick = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // zIndex is the index into poiInfos assigned when the markers were drawn; an address
            // marker's lies past the POIs.
            if (marker.getZIndex() >= poiInfos.size()) {
                return false;
            }
            PoiInfo info = poiInfos.get(marker.getZIndex());
            navibtn.setTag(marker.getZIndex());
            poiname.setText(info.name);
            poiaddress.setText(info.address);
            infoview.setVisibility(View.VISIBLE);

            // 规划驾车路线
            locHint.setText("正在规划路线，请稍等");
            locHint.setVisibility(View.VISIBLE);
            PlanNode stNode = PlanNode.withLocation(nowLocation);
            PlanNode edNode  = PlanNode.withLocation(info.location);
            // The route result is handled by mRoutListener, which hides the hint and draws the
            // route.
            dSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(edNode));
            return false;
        }
    };

    // 附近点击请求
    private View.OnClickListener fjBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears the previous route and its place before the new category search.
            if(routeOverlay!=null){
                routeOverlay.removeFromMap();
            }
            infoview.setVisibility(View.GONE);
            // Only the nine category buttons use this listener, so the view is always a Button and
            // its label is the keyword.
            Button btn = (Button)view;
            String info = btn.getText().toString();
            // Unlike the search box, this search sets no sort type and leaves the soft keyboard as
            // it is; before the first fix the click does nothing.
            if(nowLocation!=null){
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .location(nowLocation)
                        .keyword(info)
                        .pageNum(0)
                        .radius(2000));
            }
        }
    };

    @Override
    public void gotoNaviView(Intent i) {
        i.setClass(getContext(), BNNaviActivity.class);     // 跳转到诱导
        gotoActivity(i);
    }
}
