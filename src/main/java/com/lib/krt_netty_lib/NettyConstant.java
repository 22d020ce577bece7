package com.lib.krt_netty_lib;

/**
 * Where the client connects, and the key derived from the server's last "000" greeting.
 */
public class NettyConstant {
    public static String netty_host = "127.0.0.1";
    public static int netty_port = 9999;
    public static String nkey = "";
}
