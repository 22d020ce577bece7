package com.syretro.zhhc.tools;

import android.content.Context;
import android.util.Log;

/**
 * Logging under a tag: an instance logs under its context's class name.
 */
public class ToolLog {
    private final String tag;

    public ToolLog(Context context) {
        tag = context.getClass().getSimpleName();
    }

    public void Logd(String msg) {
        Log.d(tag, msg);
    }

    public void Logw(String msg) {
        Log.w(tag, msg);
    }

    public static void Logd(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void Loge(String tag, String msg) {
        Log.e(tag, msg);
    }
}
