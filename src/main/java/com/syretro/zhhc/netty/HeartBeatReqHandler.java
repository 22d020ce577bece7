/*
 * Keeps the Netty client session alive and answers the server's setup orders. channelRead resets
 * the application's no-reply counter on every inbound string, logs empty ones, treats
 * one-character strings as heartbeat replies, and parses the rest as JSON with an "order" field.
 * Order 000 gets a handshake reply and order 001 a follow-up request. On each writer-idle event a
 * heartbeat is sent and the counter raised, and once the counter passes five the client is
 * restarted; exceptionCaught starts a timer that reconnects until the channel is open again.
 */
package com.syretro.zhhc.netty;

import com.syretro.zhhc.base.MyApplication;
import com.syretro.zhhc.tools.Constants;
import com.syretro.zhhc.tools.ToolLog;
import com.lib.krt_netty_lib.NettyClient;
import com.lib.krt_netty_lib.NettyOrder;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;

import net.sf.json.JSONObject;

public class HeartBeatReqHandler extends ChannelHandlerAdapter {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Future of a scheduled heartbeat; every stop path cancels it and sets it to null, and
     * volatile makes that null visible across threads.
     */
    private volatile ScheduledFuture<?> heartBeat;
    private String aesKey;
    private int jaSize;
    private String aesKeyTemp;
    private boolean flag =true;

    private String nKey;

    @Override
    public void channelActive(final ChannelHandlerContext ctx) throws Exception {
        // Both keys start empty on every new connection; nKey is set again when order 000 arrives.
        aesKey = "";
        nKey = "";
    }

    /**
     * 接受服务器端的消息
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        MyApplication mapp = (MyApplication) MyApplication.gainContext();
        // Any inbound message, even an empty one, counts as a server reply and resets the counter
        // that the idle handler raises.
        mapp.setNoRequestNum(0);
        String message = (String) msg;

        if (message.length() == 0) {
            ToolLog.Loge(TAG, "收到空数据");
        } else if (message.length() == 1) {
            ToolLog.Logd(TAG,"接收心跳");
        } else {//处理消息

            ToolLog.Logd(TAG, "客户端接收：" + message + ";");
            JSONObject json = JSONObject.fromObject(message);
            String order = json.getString("order");
            //判断服务器端返回过来的命令
            switch (order) {
                case "000": //获取key
                    JSONObject retJson = new JSONObject();
                    retJson.put("order", "000");
                    JSONObject paraJson = new JSONObject();
                    paraJson.put("appType", "android");
                    paraJson.put("imei","kkkkkkkk");
                    paraJson.put("docVersion", Constants.DOC_VER);
                    retJson.put("para", paraJson);

                    // Derives nKey from the server's "key" through the netty library and stores it
                    // in that library's own NettyConstant, not the class of the same name in this
                    // package.
                    nKey = NettyOrder.getNKey(json.getString("key"));
                    com.lib.krt_netty_lib.NettyConstant.nkey=nKey;

                    ToolLog.Logd(TAG, "retJson：" + retJson.toString());
                    ctx.writeAndFlush(retJson.toString());
                    // Returns instead of breaking, so order 000 stops here and is not passed to
                    // later handlers, unlike 001 and every other order.
                    return;
                case "001": //登陆验证
                    JSONObject retJson1 = new JSONObject();
                    // Order 001 is answered with an order 052 request with an empty para, the same
                    // text that Order.Dobanner builds.
                    retJson1.put("order", Order.ORDER052);
                    JSONObject paraJson1 = new JSONObject();
                    retJson1.put("para", paraJson1);

                    ToolLog.Logd("001发送netty", "retJson：" + retJson1.toString());
                    ctx.writeAndFlush(retJson1.toString());
                    break;
                default:
                    break;

            }

            //netty另外异步操作
            ctx.fireChannelRead(message);

        }
    }

    //客户端写空闲时发送心跳包，多次无响应则重启客户端
    @Override
    @ChannelHandler.Skip
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Passes the event on first, then acts only on writer-idle; reader-idle and all-idle do
        // nothing.
        super.userEventTriggered(ctx,evt);
        if (IdleStateEvent.class.isAssignableFrom(evt.getClass())) {
            IdleStateEvent event = (IdleStateEvent) evt;
            if (event.state() == IdleState.READER_IDLE) {  //读空闲
            }else if (event.state() == IdleState.WRITER_IDLE){
                ToolLog.Logd(TAG, "客户端发送心跳包");
                MyApplication mapp = (MyApplication) MyApplication.gainContext();
                // Counter trace: each heartbeat sent without a reply adds one, so after six sends
                // the counter is 6. The next writer-idle event sees 6 > 5 and restarts the client
                // instead of sending.
                if (mapp.getNoRequestNum() > 5) {
                    //关闭心跳监测线程
                    if (heartBeat != null) {
                        heartBeat.cancel(true);
                        heartBeat = null;
                    }
                    //重启客户端
                    try {
                        // A failed restart is only printed; the counter stays above five until a
                        // message resets it, so each later writer-idle event tries the restart
                        // again.
                        NettyClient.getInstance().reStart();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    //发送心跳包
                    ctx.writeAndFlush("0");
                    mapp.setNoRequestNum(mapp.getNoRequestNum() + 1);
                }

            }else if (event.state() == IdleState.ALL_IDLE){
            }
        }
    }

    /**
     * 心跳
     */
    private class HeartBeatTask implements Runnable {
        private final ChannelHandlerContext ctx;

        public HeartBeatTask(final ChannelHandlerContext ctx) {
            this.ctx = ctx;
        }

        /**
         * Applies the same threshold check as the writer-idle branch, but its heartbeat is the
         * one-character string "\0" rather than "0".
         */
        @Override
        public void run() {
            //发送心跳包
            ToolLog.Logd(TAG, "客户端发送心跳包");

            MyApplication mapp = (MyApplication) MyApplication.gainContext();
            if (mapp.getNoRequestNum() > 5) {

                //关闭心跳监测线程
                if (heartBeat != null) {
                    heartBeat.cancel(true);
                    heartBeat = null;
                }
                //重启客户端
                try {
                    NettyClient.getInstance().reStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }} else {
                //发送心跳包
                ctx.writeAndFlush("\0");
                mapp.setNoRequestNum(mapp.getNoRequestNum() + 1);
            }
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
            throws Exception {

        ToolLog.Loge(TAG,"HeartBeatReqHandler:客户端异常掉线" );
        cause.printStackTrace();


        //关闭心跳监测线程
        if (heartBeat != null) {
            heartBeat.cancel(true);
            heartBeat = null;
        }
        // Forwards the exception before scheduling the reconnect, so later handlers still see it.
        ctx.fireExceptionCaught(cause);
        //重启客户端
        final Timer timer = new Timer();
        // Each call creates its own Timer. The first check runs after 1000 ms and then every 10000
        // ms, and the timer cancels itself once the channel is open.
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                //重连客户端
                try {
                    if(NettyClient.getInstance().getChannel().isOpen() == false){
                        ToolLog.Logd(TAG,"netty正在重连");
                         NettyClient.getInstance().connect();
                    }else {
                        timer.cancel();
                    }
                } catch (Exception e) {
                    // Catching here stops an exception from ending the Timer's thread, so a failed
                    // connect is tried again on the next 10-second tick.
                    e.printStackTrace();
                }
            }
        }, 1000, 10000);
    }

}
