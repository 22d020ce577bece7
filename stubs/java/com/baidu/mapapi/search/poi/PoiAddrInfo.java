// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: an address found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiAddrInfo {
    public String name;
    public String address;
    public LatLng location;
}
