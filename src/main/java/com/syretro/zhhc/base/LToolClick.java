/*
 * Global double-click guard: isClick returns true within 500 ms of the last accepted call,
 * process-wide.
 */
package com.syretro.zhhc.base;

public class LToolClick {
    private static long lastClickTime;

    public synchronized static boolean isClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
