// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    List<LatLng> points;
    int color;

    public List<LatLng> getPoints() {
        return points;
    }
}
