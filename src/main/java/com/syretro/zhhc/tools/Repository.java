package com.syretro.zhhc.tools;

import android.content.Context;

import com.syretro.zhhc.netty.NettyConstant;

/**
 * Where the backend is: the order server's host and the port of its update files.
 */
public class Repository {

    public static String getNettyHost(Context context) {
        return com.lib.krt_netty_lib.NettyConstant.netty_host;
    }

    public static int getNettyUpdatePort(Context context) {
        return NettyConstant.netty_update_port;
    }
}
