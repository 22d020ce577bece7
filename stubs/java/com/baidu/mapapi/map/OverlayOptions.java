// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: what is to be drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay build(BaiduMap map);
}
