/*
 * Builds the request strings the client sends to the server. Each static method creates a JSON
 * object whose "order" field is a three-digit code and whose "para" field is an object built from
 * the method's arguments, and returns it as text. The same code constants are what LoginHandler
 * and HeartBeatReqHandler switch on for replies. None of these methods sends anything or checks
 * its arguments.
 */
package com.syretro.zhhc.netty;

import net.sf.json.JSONObject;

/**
 * @Summary 服务请求指令
 */
public class Order {


    /**
     * These two top-level key names are shared by every builder, and LoginHandler reads replies
     * through the same names.
     */
    private static final String ORDER = "order";
    private static final String PARA = "para";


    //用户登陆 002
    public static final String ORDER002 = "002";
    //注册 003
    public static final String ORDER003 = "003";
    //获取验证码 004
    public static final String ORDER004 = "004";
    //忘记密码 005
    public static final String ORDER005 = "005";
    //获取字典 006
    public static final String ORDER006 = "006";
    /**
     * Codes without a note are used by the builders below: 007 to 009 by dogetwstj, dogetjtssp and
     * dogetlyts, 010 by dogetfwqylb, 011 by dogetnews, 014 by Dormjd, 017 by Dolvgl, 021 by
     * dogetsqyy and 022 by dogetjkxj.
     */
    public static final String ORDER007 = "007";
    public static final String ORDER008 = "008";
    public static final String ORDER009 = "009";
    public static final String ORDER010 = "010";
    public static final String ORDER011 = "011";
    public static final String ORDER014 = "014";
    public static final String ORDER017 = "017";
    public static final String ORDER021 = "021";
    public static final String ORDER022 = "022";
    //天气预报049
    public static final String ORDER049 = "049";
    //广告轮播信息052
    public static final String ORDER052 = "052";
    /**
     * Code 063 is built by Dozwwstype, 066 by DoAppColumnNumber and 067 by DoAppNumber.
     */
    public static final String ORDER063 = "063";
    public static final String ORDER066 = "066";
    public static final String ORDER067 = "067";

    /**
     * @功能:登陆
     */
    public static String loginpass(String username, String password) {
        // Example: loginpass("u1", "pw") yields a JSON object with order "002" and para
        // {"username":"u1","password":"pw"}; the password is sent as given.
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("username", username);
        paraJson.put("password", password);
        orderJson.put(ORDER, ORDER002);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    /**
     * @功能:注册
     */
    public static String dozc(String username, String password, String yzm,String name,String idcard) {
        // A reply to this request comes back as order 003 and is posted as Para003 by
        // LoginHandler.
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("username", username);
        paraJson.put("password", password);
        paraJson.put("yzm", yzm);
        paraJson.put("name", name);
        paraJson.put("idcard", idcard);
        orderJson.put(ORDER, ORDER003);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    /**
     * @功能:获取验证码
     */
    public static String dogetyzm(String phone) {
        // Only the phone number is sent; a reply with order 004 is posted as Para004.
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("phone", phone);
        orderJson.put(ORDER, ORDER004);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    /**
     * @功能:忘记密码
     */
    public static String doforget(String username,String password, String yzm) {
        // Shares order 005 with getCode below, so both requests carry the same code and differ
        // only in their para keys.
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("username", username);
        paraJson.put("password", password);
        paraJson.put("yzm", yzm);
        orderJson.put(ORDER, ORDER005);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }

    /**
     * @功能:获取字典
     */
    public static String dogetzd(String type,String code) {
        // Two overloads share order 006: this one sends type and code, the one below sends only
        // pid, so the para keys alone tell them apart.
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("type", type);
        paraJson.put("code", code);
        orderJson.put(ORDER, ORDER006);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    /**
     * @功能:N级联动
     */
    public static String dogetzd(String pid) {
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("pid", pid);
        orderJson.put(ORDER, ORDER006);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }

    /**
     * Argument order does not match put order: callers pass typee_name2 first and lat before lng,
     * so swapped positional arguments silently swap the values sent.
     */
    public static String dogetwstj(String typee_name2,String name,String typee,String typee2,String user_name,String user_phone, String address ,
                                   String lat,String lng, String content,String photo,String audio,String token) {
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("name", name);
        paraJson.put("typee", typee);
        paraJson.put("typee2", typee2);
        paraJson.put("typee_name2", typee_name2);
        paraJson.put("user_name", user_name);
        paraJson.put("user_phone", user_phone);
        paraJson.put("address", address);
        paraJson.put("lng", lng);
        paraJson.put("lat", lat);
        paraJson.put("content", content);
        paraJson.put("photo", photo);
        paraJson.put("audio", audio);
        paraJson.put("token", token);

        // dogetjtssp and dogetlyts put the same thirteen keys and differ from this method only in
        // their order code, 008 and 009.
        orderJson.put(ORDER, ORDER007);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String dogetjtssp(String typee_name2,String name,String typee,String typee2,String user_name,String user_phone, String address ,
                                   String lat,String lng, String content,String photo,String audio,String token) {
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("name", name);
        paraJson.put("typee", typee);
        paraJson.put("typee2", typee2);
        paraJson.put("typee_name2", typee_name2);
        paraJson.put("user_name", user_name);
        paraJson.put("user_phone", user_phone);
        paraJson.put("address", address);
        paraJson.put("lng", lng);
        paraJson.put("lat", lat);
        paraJson.put("content", content);
        paraJson.put("photo", photo);
        paraJson.put("audio", audio);
        paraJson.put("token", token);

        orderJson.put(ORDER, ORDER008);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }

    public static String dogetlyts(String typee_name2,String name,String typee,String typee2,String user_name,String user_phone, String address ,
                                    String lat,String lng, String content,String photo,String audio,String token) {
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("name", name);
        paraJson.put("typee", typee);
        paraJson.put("typee2", typee2);
        paraJson.put("typee_name2", typee_name2);
        paraJson.put("user_name", user_name);
        paraJson.put("user_phone", user_phone);
        paraJson.put("address", address);
        paraJson.put("lng", lng);
        paraJson.put("lat", lat);
        paraJson.put("content", content);
        paraJson.put("photo", photo);
        paraJson.put("audio", audio);
        paraJson.put("token", token);

        orderJson.put(ORDER, ORDER009);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }

    /**
     * @功能:服务情缘列表
     */
    public static String dogetfwqylb(String type,String  pageSize,int currentPage) {
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("type", type);
        paraJson.put("pageSize", pageSize);
        // currentPage is an int and goes out as a JSON number, while pageSize is a String and goes
        // out as JSON text; for example ("a", "10", 2) gives pageSize "10" and currentPage 2.
        paraJson.put("currentPage", currentPage);
        orderJson.put(ORDER, ORDER010);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }

    /*
     获取验证码
     */
    public static String getCode(String phone,String type){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("phone", phone);
        paraJson.put("type", type);
        // Tagged with order 005, the same code as doforget, so LoginHandler posts the reply as
        // Para003 just as it does for doforget.
        orderJson.put(ORDER, ORDER005);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }

    public static String dogetnews(String column,String pageSize,String currentPage){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        // The column argument is sent under the key "type".
        paraJson.put("type", column);
        paraJson.put("pageSize", pageSize);
        paraJson.put("currentPage", currentPage);
        orderJson.put(ORDER, ORDER011);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String DoWeather(String str){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        // Sends a single field, str, under order 049; the reply is posted as Para049.
        paraJson.put("str", str);
        orderJson.put(ORDER, ORDER049);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String Dobanner(){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        // With no arguments, para is still sent as an empty object, so the message keeps the same
        // two-key shape.
        orderJson.put(ORDER, ORDER052);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String Dormjd(String pageSize,String currentPage){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        // Both page values here are Strings and go out as JSON text, unlike dogetsqyy and
        // dogetjkxj, whose currentPage is a number.
        paraJson.put("pageSize", pageSize);
        paraJson.put("currentPage", currentPage);
        orderJson.put(ORDER, ORDER014);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String Dolvgl(String pageSize,String currentPage){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("pageSize", pageSize);
        paraJson.put("currentPage", currentPage);
        orderJson.put(ORDER, ORDER017);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String dogetsqyy(String pageSize,int currentPage){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        // currentPage is an int here, so it is sent as a JSON number.
        paraJson.put("pageSize", pageSize);
        paraJson.put("currentPage", currentPage);
        orderJson.put(ORDER, ORDER021);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String dogetjkxj(String pageSize,int currentPage){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("pageSize", pageSize);
        paraJson.put("currentPage", currentPage);
        orderJson.put(ORDER, ORDER022);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String Dozwwstype(String pid){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        // Sends pid under order 063; dogetzd(pid) sends the same key under order 006.
        paraJson.put("pid", pid);
        orderJson.put(ORDER, ORDER063);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String DoAppColumnNumber(String code){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        paraJson.put("code", code);
        orderJson.put(ORDER, ORDER066);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }
    public static String DoAppNumber(){
        JSONObject orderJson = new JSONObject();
        JSONObject paraJson = new JSONObject();
        // Like Dobanner, sends an empty para, here under order 067.
        orderJson.put(ORDER, ORDER067);
        orderJson.put(PARA, paraJson);
        return orderJson.toString();
    }

}
