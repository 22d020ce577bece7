// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: marker images from resources.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
