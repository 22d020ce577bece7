// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
