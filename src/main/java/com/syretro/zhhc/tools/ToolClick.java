package com.syretro.zhhc.tools;

/**
 * A double-tap guard of its own, apart from the app-wide one of base.LToolClick.
 */
public class ToolClick {
    private static final long SPAN_MS = 500;
    private static long lastClick;

    /** True when this tap comes within 500 ms of the last one taken, which is then to be dropped. */
    public static synchronized boolean isClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < SPAN_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
