/*
 * Supplies OverlayManager with the options for one driving route. After setData, addToMap draws
 * the route's way points as a single blue polyline, or draws nothing when no route is set.
 */
package com.syretro.zhhc.tools;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route on the map: its line alone. The screen's own markers mark both ends.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        routeLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        // With no route an empty list is returned, so addToMap then only clears the line it drew
        // before.
        if (routeLine == null) {
            return options;
        }
        options.add(new PolylineOptions().points(routeLine.getWayPoints()).color(0xff1b9ef6));
        return options;
    }
}
