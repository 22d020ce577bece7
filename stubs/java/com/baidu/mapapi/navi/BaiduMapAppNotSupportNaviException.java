// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: the Baidu map app is missing.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
