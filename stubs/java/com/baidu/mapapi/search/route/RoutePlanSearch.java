// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: a driving route runs from the start to the end point along a street grid (first along the latitude, then the longitude); two ends closer than 10 m are refused as too near, a missing end as not found.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            LatLng a = option.from.location;
            LatLng b = option.to.location;
            if (a.distanceTo(b) < 10) {
                result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            } else {
                List<LatLng> points = new ArrayList<>();
                points.add(a);
                LatLng corner = new LatLng(b.latitude, a.longitude);
                points.add(corner);
                points.add(b);
                int distance = (int) Math.round(a.distanceTo(corner) + corner.distanceTo(b));
                result.lines.add(new DrivingRouteLine(points, distance));
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
