/*
 * Both conversions scale by the display density and add 0.5 before truncating, which rounds to the
 * nearest whole number; for example, 10 dp at density 1.5 gives 15 px.
 */
package com.syretro.zhhc.util;

import android.content.Context;

/**
 * Converts between dp and pixels on this screen.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
