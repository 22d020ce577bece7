package com.syretro.zhhc.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Colour blending.
 */
public class ColorUtil {

    /**
     * The colour a fraction of the way from one colour resource to another, channel by channel
     * (alpha too): 0 gives the start colour, 1 the end colour.
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColorRes, int endColorRes) {
        int start = ContextCompat.getColor(context, startColorRes);
        int end = ContextCompat.getColor(context, endColorRes);
        float f = Math.max(0f, Math.min(1f, fraction));
        int color = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (start >>> shift) & 0xff;
            int b = (end >>> shift) & 0xff;
            color |= (Math.round(a + (b - a) * f) & 0xff) << shift;
        }
        return color;
    }
}
