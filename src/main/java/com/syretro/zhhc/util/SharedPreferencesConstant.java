/*
 * Reads and writes app settings in one private SharedPreferences file. Each setter commits
 * synchronously, and each getter falls back to 0, false or an empty string when its key is absent.
 * Most methods map one key to one value, but updateXGtoken and saveWLinfo write several keys in
 * one commit so they always appear together. The verdate key records the day of a version check:
 * setGetver stamps today, isNewver compares the stamp with today, and clearNewver blanks it.
 */
package com.syretro.zhhc.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SharedPreferencesConstant {
    private Context context;

    private SharedPreferences sp;

    public SharedPreferencesConstant(Context context) {
        this.context = context;
        sp = this.context.getSharedPreferences("tourgz", Context.MODE_PRIVATE);
    }

    public void setHotspots(int islook) {
        // commit blocks the calling thread until the value is written to disk.
        sp.edit().putInt("hotspots", islook).commit();
    }

    public int getHotspots() {
        return sp.getInt("hotspots", 0);
    }

    public void setGetver() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sp.edit().putString("verdate", sdf.format(new Date())).commit();
    }

    public void clearNewver(){
        sp.edit().putString("verdate", "").commit();
    }

    public boolean isNewver() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Example: if setGetver ran earlier today, the stored string equals today's yyyy-MM-dd
        // text and this returns true. After midnight, or after clearNewver, the strings differ and
        // it returns false.
        return sdf.format(new Date()).equals(sp.getString("verdate", ""));
    }



    public void setGuideVer(int islook) {
        sp.edit().putInt("guide", islook).commit();
    }

    public int getGuideVer() {
        return sp.getInt("guide", 0);
    }


    public void setFirstopen(int islook) {
        sp.edit().putInt("firstopen", islook).commit();
    }

    public int getFirstopen() {
        return sp.getInt("firstopen", 0);
    }



    public void setUsername(String user) {
        sp.edit().putString("username", user).commit();
    }

    public String getUsername() {
        return sp.getString("username", "");
    }

    public void updateXGtoken(String token) {
        // Writing the flag and the token in one edit means isRegisterXG never reports true while
        // the token is still unwritten.
        sp.edit().putBoolean("xgregister", true).putString("xgtoken", token).commit();
    }

    public boolean isRegisterXG() {
        return sp.getBoolean("xgregister", false);
    }

    public String getXGtoken() {
        return sp.getString("xgtoken", "");
    }


    public void savePhotoPath(String  path) {
        sp.edit().putString("photopath", path).commit();
    }

    public String getPhotoPath() {
        return sp.getString("photopath", "");
    }


    public void saveWLinfo(String address,String name,String tel) {
        sp.edit().putString("wladdress", address).putString("wlname", name).putString("wltel", tel).commit();
    }

    public String getWLaddress() {
        return sp.getString("wladdress", "");
    }

    public String getWLname() {
        return sp.getString("wlname", "");
    }

    public String getWLtel() {
        return sp.getString("wltel", "");
    }


    public void setAdVer(String invite) {
        sp.edit().putString("adver",invite).commit();
    }

    public String getAdVer() {
        return sp.getString("adver", "");
    }
}
