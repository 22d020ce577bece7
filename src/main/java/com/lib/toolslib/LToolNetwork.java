/*
 * A singleton that answers only after init has been given a context. Before init, both queries
 * report no network: false and "". Only the application context is used, so the singleton never
 * holds onto an activity.
 */
package com.lib.toolslib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the device's network.
 */
public class LToolNetwork {
    private static final LToolNetwork INSTANCE = new LToolNetwork();
    private ConnectivityManager manager;

    public static LToolNetwork getInstance() {
        return INSTANCE;
    }

    public LToolNetwork init(Context context) {
        manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return this;
    }

    public boolean isConnected() {
        // A null manager and a missing active network are treated alike.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" and so on, or "" with no network. */
    public String getNetworkType() {
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Wi-Fi and mobile get fixed names; any other connected type gets the platform's type
        // name.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI"
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : String.valueOf(info.getTypeName());
    }
}
