package com.syretro.zhhc.util;

import com.syretro.zhhc.tools.ToolClick;

/**
 * Tap guards of the home page's headers.
 */
public class CommonUtils {

    /** True for a tap within 500 ms of the last one taken, which is then to be dropped. */
    public static boolean isFastDoubleClick() {
        return ToolClick.isClick();
    }
}
