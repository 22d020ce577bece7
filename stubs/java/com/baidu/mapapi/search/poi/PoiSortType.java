// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: how nearby places are sorted.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive, distance_from_near_to_far
}
