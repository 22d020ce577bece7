/*
 * Base for a set of map overlays. A subclass supplies the options. addToMap turns each option into
 * an overlay on the shared BaiduMap and records it, removeFromMap takes the recorded ones off
 * again, and zoomToSpan frames their points. The recorded list is the only link between these
 * calls, so zoomToSpan sees only what the last addToMap drew.
 */
package com.syretro.zhhc.tools;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlays put on a map and taken off together.
 */
public abstract class OverlayManager {
    protected final BaiduMap mBaiduMap;
    /**
     * Holds the overlays from the last addToMap, in order; removeFromMap empties it.
     */
    private final List<Overlay> overlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /** What the group draws. */
    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        // Clearing first keeps a second addToMap from leaving the earlier overlays on the map or
        // in the list.
        removeFromMap();
        for (OverlayOptions options : getOverlayOptions()) {
            overlays.add(mBaiduMap.addOverlay(options));
        }
    }

    public final void removeFromMap() {
        for (Overlay o : overlays) {
            o.remove();
        }
        overlays.clear();
    }

    /** Moves the map so that it shows all the group's points. */
    public void zoomToSpan() {
        double minLat = 90;
        double maxLat = -90;
        double minLng = 180;
        double maxLng = -180;
        List<LatLng> points = new ArrayList<>();
        // Only markers and polylines give points; other overlay kinds are left out of the framing.
        for (Overlay o : overlays) {
            if (o instanceof Marker) {
                points.add(((Marker) o).getPosition());
            } else if (o instanceof Polyline) {
                points.addAll(((Polyline) o).getPoints());
            }
        }
        if (points.isEmpty()) {
            return;
        }
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        // The 0.0005 floor keeps a single point from giving a zero span. For example, a span of
        // 0.006 degrees gives 18 - log2(2) = 17, which is then clamped to the range 3 to 19.
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 0.0005);
        // each zoom level halves the degrees shown; level 18 shows about 0.003 degrees
        float zoom = (float) Math.max(3, Math.min(19, 18 - Math.log(span / 0.003) / Math.log(2)));
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), zoom));
    }
}
