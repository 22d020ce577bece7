/*
 * Singleton over the app's SharedPreferences file, named in Constants.appInfo. Each getter reads
 * one key, and each setter writes it with apply, so the new value is visible at once while the
 * disk write is queued. setContext must run before any other call, since every accessor uses sp.
 * The user record and the services list are stored as JSON text through one Gson instance.
 */
package com.syretro.zhhc.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syretro.zhhc.bean.CommonEntity;
import com.syretro.zhhc.module.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app keeps between starts, in its SharedPreferences: the login state, the remembered
 * credentials, the token, the user and the "my services" list.
 */
public class ToolSP {
    private static final ToolSP INSTANCE = new ToolSP();
    private static final String IS_LOGIN = "isLogin";
    private static final String IS_SAVE = "isSave";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String TOKEN = "token";
    private static final String USER_INFO = "userInfo";
    private static final String MY_COMMENT = "myComment";
    private static final String XG_TOKEN = "xgToken";
    private final Gson gson = new Gson();
    private SharedPreferences sp;

    public static ToolSP getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        // Using the application context keeps an activity from being held, and calling again with
        // any context yields the same named file.
        sp = context.getApplicationContext().getSharedPreferences(Constants.appInfo.getSp_name(), Context.MODE_PRIVATE);
    }

    public boolean getIsLogin() {
        return sp.getBoolean(IS_LOGIN, false);
    }

    public void setIsLogin(boolean isLogin) {
        sp.edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    /** Whether the login screen remembers the credentials; it does until unticked. */
    public boolean getIsSave() {
        return sp.getBoolean(IS_SAVE, true);
    }

    public void setIsSave(boolean isSave) {
        sp.edit().putBoolean(IS_SAVE, isSave).apply();
    }

    public String getUsername() {
        // Unset text keys read as an empty string rather than null, here and in the password and
        // token getters.
        return sp.getString(USERNAME, "");
    }

    public void setUsername(String username) {
        sp.edit().putString(USERNAME, username).apply();
    }

    public String getPassword() {
        return sp.getString(PASSWORD, "");
    }

    public void setPassword(String password) {
        sp.edit().putString(PASSWORD, password).apply();
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void setToken(String token) {
        sp.edit().putString(TOKEN, token).apply();
    }

    public UserInfo.DataBean getUserInfo() {
        String json = sp.getString(USER_INFO, null);
        // A missing entry gives null, and so does setUserInfo(null), since Gson writes that as the
        // text null and reads it back as null.
        return json == null ? null : gson.fromJson(json, UserInfo.DataBean.class);
    }

    public void setUserInfo(UserInfo.DataBean userInfo) {
        sp.edit().putString(USER_INFO, gson.toJson(userInfo)).apply();
    }

    public List<CommonEntity> getMyComment() {
        String json = sp.getString(MY_COMMENT, null);
        // The TypeToken keeps the element type, so Gson builds CommonEntity objects rather than
        // untyped maps.
        List<CommonEntity> list = json == null ? null
                : gson.<List<CommonEntity>>fromJson(json, new TypeToken<List<CommonEntity>>() { }.getType());
        // Never returns null: missing data gives a new empty list, which the caller may fill and
        // pass back to setMyComment.
        return list == null ? new ArrayList<CommonEntity>() : list;
    }

    public void setMyComment(List<CommonEntity> list) {
        sp.edit().putString(MY_COMMENT, gson.toJson(list)).apply();
    }

    /** The push token; there is no push service, so it stays empty unless one is stored. */
    public String getXGtoken() {
        return sp.getString(XG_TOKEN, "");
    }
}
