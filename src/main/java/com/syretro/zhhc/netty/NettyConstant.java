/*
 * Static, public and mutable settings for the Netty connection: server host and ports, key
 * strings, a tag and a client id.
 */
package com.syretro.zhhc.netty;

/**
 * @Summary netty连接配置
 */
public class NettyConstant {

   // 服务器ip地址
     public static String netty_host = "192.168.1.121";

    public static int netty_port = 9902;

    public static int netty_update_port = 9902;

    public static String AaesKey = "YOUR_AES_KEY";

    public static String aesKey = "YOUR_AES_KEY";

    public static String tag = "zxqy";

    public static String key="YOUR_KEY";

    public static String clientId = "lx001";

}
