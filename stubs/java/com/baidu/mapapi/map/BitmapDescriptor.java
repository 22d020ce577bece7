// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: an image for a marker.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
