package com.lib.krt_netty_lib;

import io.netty.channel.ChannelHandler;

/**
 * One handler of the app: every connection gets a new instance of it, after the library's own
 * framing and text codec.
 */
public class AdapterInfo {
    private final Class<? extends ChannelHandler> handlerClass;

    public AdapterInfo(Class<? extends ChannelHandler> handlerClass) {
        this.handlerClass = handlerClass;
    }

    ChannelHandler newHandler() throws Exception {
        return handlerClass.newInstance();
    }
}
