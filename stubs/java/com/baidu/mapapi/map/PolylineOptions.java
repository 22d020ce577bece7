// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: the options of a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int color = 0xff1b9ef6;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @Override
    Overlay build(BaiduMap map) {
        Polyline p = new Polyline();
        p.points = new ArrayList<>(points);
        p.color = color;
        return p;
    }
}
