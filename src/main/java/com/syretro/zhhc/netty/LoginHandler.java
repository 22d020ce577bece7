/*
 * Turns JSON replies from the server into typed objects for the rest of the app. channelRead
 * parses each message and reads its "order" code; for the nineteen codes it lists, it hands the
 * parsed object to djSendMessage. That method converts the "para" object with Gson into the class
 * tied to the code and posts it on the default EventBus, where subscribers receive events by
 * class. Messages with other codes are dropped here: nothing is posted and the message is not
 * passed further along the pipeline.
 */
package com.syretro.zhhc.netty;

import com.google.gson.Gson;
import com.syretro.zhhc.module.Para003;
import com.syretro.zhhc.module.Para004;
import com.syretro.zhhc.module.Para006;
import com.syretro.zhhc.module.Para007;
import com.syretro.zhhc.module.Para010;
import com.syretro.zhhc.module.Para011;
import com.syretro.zhhc.module.Para014;
import com.syretro.zhhc.module.Para017;
import com.syretro.zhhc.module.Para021;
import com.syretro.zhhc.module.Para022;
import com.syretro.zhhc.module.Para049;
import com.syretro.zhhc.module.Para052;
import com.syretro.zhhc.module.Para063;
import com.syretro.zhhc.module.Para066;
import com.syretro.zhhc.module.Para067;
import com.syretro.zhhc.module.UserInfo;

import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class LoginHandler extends ChannelHandlerAdapter {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * A single Gson instance is reused for every conversion in djSendMessage.
     */
    private Gson gson = new Gson();


    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The cast requires an earlier decoder to deliver whole strings; any other message type
        // fails here with a ClassCastException.
        String message = (String) msg;


        // The text must be a JSON object with an "order" member, otherwise the JSON library throws
        // before any dispatch happens.
        JSONObject json = JSONObject.fromObject(message);
        String order = json.getString("order");
        //判断服务器端返回过来的命令
        switch (order) {
            case Order.ORDER002://登陆
                djSendMessage(order, json);
                break;
            case Order.ORDER003://注冊
                djSendMessage(order, json);
                break;
            case Order.ORDER004://獲取验证码
                djSendMessage(order, json);
                break;
            case Order.ORDER005://忘记密码
                djSendMessage(order, json);
                break;
            case Order.ORDER006://获取字典
                djSendMessage(order, json);
                break;
            case Order.ORDER007://我要提交
                djSendMessage(order, json);
                break;
            case Order.ORDER008://我要提交
                djSendMessage(order, json);
                break;
            case Order.ORDER009://我要提交
                djSendMessage(order, json);
                break;
            case Order.ORDER011://获取资讯
                djSendMessage(order, json);
                break;
            case Order.ORDER010:
                djSendMessage(order, json);
                break;
            case Order.ORDER049://获取天气
                djSendMessage(order, json);
                break;
            case Order.ORDER052://广告轮播信息
                djSendMessage(order, json);
                break;
            case Order.ORDER014:
                djSendMessage(order, json);
                break;
            case Order.ORDER017:
                djSendMessage(order, json);
                break;
            case Order.ORDER021:
                djSendMessage(order, json);
                break;
            case Order.ORDER022:
                djSendMessage(order, json);
                break;
            case Order.ORDER063:
                djSendMessage(order, json);
                break;
            case Order.ORDER066:
                djSendMessage(order, json);
                break;
            case Order.ORDER067:
                djSendMessage(order, json);
                break;

        }
    }

    /**
     * Called from channelRead in this code. It is public, so any other caller can post a reply
     * directly, and the same codes then apply: any other code posts nothing.
     */
    public void djSendMessage(String order, JSONObject json) {
        UserInfo userInfo;

        switch (order) {
            case Order.ORDER002://登陆
                JSONObject para002 = json.getJSONObject("para");
                // Order 002 is the only reply posted as UserInfo.
                userInfo = gson.fromJson(para002.toString(), UserInfo.class);
                // EventBus.getDefault() is the process-wide bus, so every subscriber registered
                // for UserInfo receives this object.
                EventBus.getDefault().post(userInfo);
                break;
            case Order.ORDER003:
                JSONObject para003 = json.getJSONObject("para");
                // Gson matches JSON member names to field names of Para003; members with no
                // matching field are ignored, and missing ones keep their defaults.
                Para003 para003f = gson.fromJson(para003.toString(), Para003.class);
                EventBus.getDefault().post(para003f);
                break;
            case Order.ORDER004://获取验证码
                JSONObject para004 = json.getJSONObject("para");
                Para004 para004f = gson.fromJson(para004.toString(), Para004.class);
                EventBus.getDefault().post(para004f);
                break;
            case Order.ORDER005:
                JSONObject para005 = json.getJSONObject("para");
                // Order 005 reuses Para003, the class of order 003, so a Para003 subscriber
                // receives both replies and cannot tell them apart by type.
                Para003 para005f = gson.fromJson(para005.toString(), Para003.class);
                EventBus.getDefault().post(para005f);
                break;
            case Order.ORDER006:
                JSONObject para006 = json.getJSONObject("para");
                Para006 para006f = gson.fromJson(para006.toString(), Para006.class);
                EventBus.getDefault().post(para006f);
                break;
            case Order.ORDER007:
                JSONObject para007 = json.getJSONObject("para");
                Para007 para007f = gson.fromJson(para007.toString(), Para007.class);
                EventBus.getDefault().post(para007f);
                break;
            case Order.ORDER008:
                JSONObject para008 = json.getJSONObject("para");
                // Orders 007, 008 and 009 all map to Para007, so a Para007 subscriber receives any
                // of the three.
                Para007 para008f = gson.fromJson(para008.toString(), Para007.class);
                EventBus.getDefault().post(para008f);
                break;
            case Order.ORDER009:
                JSONObject para009 = json.getJSONObject("para");
                Para007 para009f = gson.fromJson(para009.toString(), Para007.class);
                EventBus.getDefault().post(para009f);
                break;
            case Order.ORDER010:
                JSONObject para010 = json.getJSONObject("para");
                Para010 para010f = gson.fromJson(para010.toString(), Para010.class);
                EventBus.getDefault().post(para010f);
                break;
            case Order.ORDER011:
                JSONObject para011 = json.getJSONObject("para");
                Para011 para011f = gson.fromJson(para011.toString(), Para011.class);
                EventBus.getDefault().post(para011f);
                break;
            case Order.ORDER014:
                JSONObject para014 = json.getJSONObject("para");
                Para014 para014f = gson.fromJson(para014.toString(), Para014.class);
                EventBus.getDefault().post(para014f);
                break;
            case Order.ORDER017:
                JSONObject para017 = json.getJSONObject("para");
                Para017 para017f = gson.fromJson(para017.toString(), Para017.class);
                EventBus.getDefault().post(para017f);
                break;
            case Order.ORDER021:
                JSONObject para021 = json.getJSONObject("para");
                Para021 para021f = gson.fromJson(para021.toString(), Para021.class);
                EventBus.getDefault().post(para021f);
                break;
            case Order.ORDER022:
                JSONObject para022 = json.getJSONObject("para");
                Para022 para022f = gson.fromJson(para022.toString(), Para022.class);
                EventBus.getDefault().post(para022f);
                break;
            case Order.ORDER049://获取天气
                JSONObject para049 = json.getJSONObject("para");
                Para049 para049f = gson.fromJson(para049.toString(), Para049.class);
                EventBus.getDefault().post(para049f);
                break;
            case Order.ORDER052://广告轮播信息
                JSONObject para052 = json.getJSONObject("para");
                // Order 052 is also the request HeartBeatReqHandler sends on 001, so a reply to
                // that request, if it reaches this handler, is posted as Para052.
                Para052 para052f = gson.fromJson(para052.toString(), Para052.class);
                EventBus.getDefault().post(para052f);
                break;
            case Order.ORDER063:
                JSONObject para063 = json.getJSONObject("para");
                Para063 para063f = gson.fromJson(para063.toString(), Para063.class);
                EventBus.getDefault().post(para063f);
                break;
            case Order.ORDER066:
                JSONObject para066 = json.getJSONObject("para");
                Para066 para066f = gson.fromJson(para066.toString(), Para066.class);
                EventBus.getDefault().post(para066f);
                break;
            case Order.ORDER067:
                JSONObject para067 = json.getJSONObject("para");
                // Codes are matched as exact strings, so "67" or " 067" would match no case and be
                // dropped.
                Para067 para067f = gson.fromJson(para067.toString(), Para067.class);
                EventBus.getDefault().post(para067f);
                break;
        }
    }

}
