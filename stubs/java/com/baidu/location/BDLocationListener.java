// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: receives position fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
