package com.lib.krt_netty_lib;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.MessageToMessageEncoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.CharsetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The one TCP connection to the order server. Messages are UTF-8 text, one a line: the app's
 * handlers read and write Strings. A connection that has written nothing for WRITER_IDLE_SECONDS
 * raises a write-idle event, which the heartbeat handler answers.
 */
public class NettyClient {
    static final int WRITER_IDLE_SECONDS = 30;
    private static final int MAX_LINE = 4 * 1024 * 1024;
    private static final NettyClient INSTANCE = new NettyClient();

    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final List<AdapterInfo> adapterInfos = new ArrayList<>();
    private volatile Channel channel;
    private volatile boolean restarting;

    public static NettyClient getInstance() {
        return INSTANCE;
    }

    public void setAdapterInfos(List<AdapterInfo> infos) {
        synchronized (adapterInfos) {
            adapterInfos.clear();
            adapterInfos.addAll(infos);
        }
    }

    /** The current channel, or the last one once it has closed; null before the first connection. */
    public Channel getChannel() {
        return channel;
    }

    /** Connects unless already connected; blocks until connected and throws when it cannot be. */
    public synchronized void connect() throws Exception {
        if (channel != null && channel.isOpen()) {
            return;
        }
        Bootstrap b = new Bootstrap();
        b.group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) throws Exception {
                        ChannelPipeline p = ch.pipeline();
                        p.addLast(new IdleStateHandler(0, WRITER_IDLE_SECONDS, 0));
                        p.addLast(new LineBasedFrameDecoder(MAX_LINE));
                        p.addLast(new StringDecoder(CharsetUtil.UTF_8));
                        p.addLast(new LineEncoder());
                        synchronized (adapterInfos) {
                            for (AdapterInfo info : adapterInfos) {
                                p.addLast(info.newHandler());
                            }
                        }
                    }
                });
        channel = b.connect(NettyConstant.netty_host, NettyConstant.netty_port).sync().channel();
    }

    /** Closes the connection and connects again on another thread; calls made meanwhile add nothing. */
    public void reStart() {
        synchronized (this) {
            if (restarting) {
                return;
            }
            restarting = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Channel old = channel;
                    if (old != null) {
                        old.close().awaitUninterruptibly();
                    }
                    connect();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    restarting = false;
                }
            }
        }, "netty-restart").start();
    }

    /** Writes a String as one UTF-8 line. */
    private static class LineEncoder extends MessageToMessageEncoder<CharSequence> {
        @Override
        protected void encode(ChannelHandlerContext ctx, CharSequence msg, List<Object> out) {
            out.add(Unpooled.copiedBuffer(msg + "\n", CharsetUtil.UTF_8));
        }
    }
}
