/*
 * Drives the map screens under Robolectric against the stub server, which the class starts once
 * before any test. LocationActivity reads a mode, a position and a title from its intent: in mode
 * 1 a drag picks a point that comes back as the activity result, and in mode 2 it draws a route
 * and hands navigation to an installed Baidu Maps app. Other tests reach the map through the news
 * tab's page bridge and drive POISeachActivity's search, marker taps and clearing, all through
 * StubServer.tap and StubServer.await.
 */
package com.syretro.zhhc;

import static com.syretro.zhhc.StubServer.await;
import static com.syretro.zhhc.StubServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.syretro.zhhc.activity.LocationActivity;
import com.syretro.zhhc.activity.POISeachActivity;
import com.syretro.zhhc.fragment.News_fragment;

import lx.lib.mywidgetlib.MyWeb;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Picking a place, showing a place with its route and navigation, and searching nearby services. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * Position the tests expect for the device itself: the map centre after the locate button and
     * the first point of a drawn route.
     */
    private static final LatLng DEVICE = new LatLng(29.9970, 106.2700);

    @BeforeClass
    public static void server() throws Exception {
        StubServer.ensureRunning();
    }

    /**
     * Keeps the map's overlays that are instances of kind, in the map's own order, so get(0) is
     * the first such overlay; gives an empty list when none match.
     */
    private static <T> List<T> overlays(BaiduMap map, Class<T> kind) {
        List<T> found = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (kind.isInstance(o)) {
                found.add(kind.cast(o));
            }
        }
        return found;
    }

    /**
     * Sends one touch with the same down and event time and no meta state; obtain takes the event
     * from a pool, so it is recycled once dispatched.
     */
    private static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * The coordinates go in as strings, not doubles, and the fixed title is what the navigation
     * test later finds in the query.
     */
    private static Intent map(int mode, String lat, String lng) {
        return new Intent().putExtra("MODE", mode).putExtra("lat", lat).putExtra("lng", lng).putExtra("title", "钓鱼城");
    }

    @Test
    public void pickingAPlaceGivesItsPointAndAddress() throws Exception {
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class, map(1, "29.9970", "106.2700")).setup().get();
        MapView mapView = a.findViewById(R.id.loc_mapview);
        BaiduMap map = mapView.getMap();
        assertEquals(29.9970, map.getMapStatus().target.latitude, 1e-9);
        float cx = mapView.getWidth() / 2f;
        float cy = mapView.getHeight() / 2f;
        // Dragging the finger 60 px left and 90 px up pulls the content up-left, so the centre
        // moves south and east, as the next check expects.
        touch(mapView, MotionEvent.ACTION_DOWN, cx, cy);
        touch(mapView, MotionEvent.ACTION_MOVE, cx - 60, cy - 90);
        touch(mapView, MotionEvent.ACTION_UP, cx - 60, cy - 90);
        LatLng picked = map.getMapStatus().target;
        assertTrue(picked.latitude < 29.9970 && picked.longitude > 106.2700);
        tap(a.findViewById(R.id.ok_bt_loc));
        await(a::isFinishing);
        Intent result = shadowOf(a).getResultIntent();
        // The returned latitude is a string and must match the double's own text form exactly.
        assertEquals(String.valueOf(picked.latitude), result.getStringExtra("lat"));
        assertEquals(Places.nearest(picked).address, result.getStringExtra("address"));

        // A second screen opened away from the device shows that the locate button re-centres on
        // DEVICE, hides the hint and adds no marker.
        LocationActivity b = Robolectric.buildActivity(LocationActivity.class, map(1, "30.0300", "106.3100")).setup().get();
        BaiduMap moved = ((MapView) b.findViewById(R.id.loc_mapview)).getMap();
        tap(b.findViewById(R.id.loc_button));
        await(() -> b.findViewById(R.id.loc_hint).getVisibility() == View.GONE);
        assertEquals(DEVICE.latitude, moved.getMapStatus().target.latitude, 1e-9);
        assertTrue(overlays(moved, Marker.class).isEmpty());
    }

    @Test
    public void showingAPlaceDrawsTheRouteAndHandsOverTheNavigation() throws Exception {
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class, map(2, "30.0300", "106.3100")).setup().get();
        BaiduMap map = ((MapView) a.findViewById(R.id.loc_mapview)).getMap();
        await(() -> !overlays(map, Polyline.class).isEmpty());
        List<LatLng> route = overlays(map, Polyline.class).get(0).getPoints();
        // The route runs from the device to the intent's place: first point DEVICE, last point
        // 30.03, 106.31.
        assertEquals(DEVICE.latitude, route.get(0).latitude, 1e-9);
        assertEquals(30.0300, route.get(route.size() - 1).latitude, 1e-9);
        assertEquals(106.3100, route.get(route.size() - 1).longitude, 1e-9);

        // With no Baidu Maps package installed, the tap only shows a dialog.
        tap(a.findViewById(R.id.ok_bt_loc));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("尚未安装百度地图"));
        PackageInfo baiduApp = new PackageInfo();
        baiduApp.packageName = "com.baidu.BaiduMap";
        // Registering the package with the shadow package manager makes the next tap start
        // navigation instead.
        shadowOf(a.getPackageManager()).installPackage(baiduApp);
        tap(a.findViewById(R.id.ok_bt_loc));
        Intent navi = shadowOf(a).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        // The intent carried "30.0300" but the URI holds 30.03, so the coordinates are written
        // from parsed numbers, not the original strings.
        assertTrue(navi.getData().toString().contains("location=30.03,106.31"));
        assertEquals("钓鱼城", navi.getData().getQueryParameter("query"));
    }

    @Test
    public void aTabsPageOpensTheMapWithItsPlace() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        News_fragment news = null;
        // With several News_fragment instances the last one wins; with none, news stays null and
        // the next line fails.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof News_fragment) {
                news = (News_fragment) f;
            }
        }
        MyWeb web = news.getView().findViewById(R.id.myWeb_web);
        // The WebView is the MyWeb's first child; its interface named MyJS is fetched through the
        // shadow and called by reflection as the page's script would.
        Object bridge = shadowOf(((android.webkit.WebView) web.getChildAt(0))).getJavascriptInterface("MyJS");
        StubServer.callBridge(bridge, "jsBdMap", 30.03, 106.31, "钓鱼城");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), intent.getComponent().getClassName());
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        Marker target = overlays(((MapView) a.findViewById(R.id.loc_mapview)).getMap(), Marker.class).get(0);
        assertEquals(30.03, target.getPosition().latitude, 1e-9);
        TextView title = (TextView) ((android.widget.FrameLayout) a.findViewById(R.id.center_layout)).getChildAt(0);
        assertEquals("周边服务", title.getText().toString());
    }

    @Test
    public void nearbySearchMarksPlacesAndAMarkerShowsItsRoute() throws Exception {
        POISeachActivity a = Robolectric.buildActivity(POISeachActivity.class, new Intent().putExtra("title", "周边服务")).setup().get();
        MapView mapView = a.findViewById(R.id.bdmap);
        BaiduMap map = mapView.getMap();
        await(() -> map.getLocationData() != null);
        ((TextView) a.findViewById(R.id.searchinfo)).setText("医院");
        tap(a.findViewById(R.id.searchbtn));
        await(() -> overlays(map, Marker.class).size() == 3);

        Marker first = overlays(map, Marker.class).get(0);
        // The marker is tapped where the map projects its position on screen, so the tap lands on
        // it at any zoom.
        PointF at = mapView.toScreen(first.getPosition());
        touch(mapView, MotionEvent.ACTION_DOWN, at.x, at.y);
        touch(mapView, MotionEvent.ACTION_UP, at.x, at.y);
        assertEquals(View.VISIBLE, a.findViewById(R.id.infoview).getVisibility());
        assertEquals("南津街社区卫生服务中心", ((TextView) a.findViewById(R.id.poiname)).getText().toString());
        // Tapping a marker fills the info panel and starts a route that is drawn later.
        await(() -> !overlays(map, Polyline.class).isEmpty());
        // the route adds no marker of its own, so a second tap still finds the place
        assertEquals(3, overlays(map, Marker.class).size());
        // A second tap on the same marker sets the navigation button's tag to 0 and still leaves
        // exactly one route, so the old route is not kept beside the new one.
        touch(mapView, MotionEvent.ACTION_DOWN, at.x, at.y);
        touch(mapView, MotionEvent.ACTION_UP, at.x, at.y);
        assertEquals(0, a.findViewById(R.id.navibtn).getTag());
        await(() -> overlays(map, Polyline.class).size() == 1);

        // button8 removes the route and hides the info panel; two markers remain afterwards.
        tap(a.findViewById(R.id.button8));
        await(() -> overlays(map, Marker.class).size() == 2 && overlays(map, Polyline.class).isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.infoview).getVisibility());
        ((TextView) a.findViewById(R.id.searchinfo)).setText("游乐园");
        tap(a.findViewById(R.id.searchbtn));
        // A search with no match is reported in a toast.
        await(() -> "未找到结果".equals(ShadowToast.getTextOfLatestToast()));
    }
}
