package com.syretro.zhhc.util;

/**
 * Tap guards of the home page's headers.
 */
public class CommonUtils {
    private static final long SPAN_MS = 500;
    private static long lastClickTime;

    /** True for a tap within 500 ms of the last one taken, which is then to be dropped. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < SPAN_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
