/*
 * Static helpers for number formatting, app version lookup, starting an update check, and
 * one-decimal arithmetic on decimal strings. checkVersionUpdate builds an XML address from the
 * host and port in Repository plus a name from manifest meta-data. It then passes that address and
 * the current versionName to an UpdateTask whose directory is the root of external storage.
 */
package com.syretro.zhhc.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.syretro.zhhc.tools.Repository;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import lx.lib.update_lib.UpdateTask;

public class Util {

    public static String transitionfloat(float data, int num) {
        String result;
        // Zero returns 0.0 directly. Other values get two decimals with DecimalFormat's default
        // half-even rounding; for example, 3.456f gives 3.46.
        if (data==0){
            result="0.0";
        }else {
            DecimalFormat format = new DecimalFormat("0.00");
            result = format.format(data);
        }
        return result;
    }

    public static String transitionfloat(float data) {
        String result;
        if (data==0){
            result="0.0";
        }else {
            DecimalFormat format = new DecimalFormat("0.0");
            result = format.format(data);
        }
        return result;
    }

    public static String getVersion(Context context) {
        String versionName;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the version becomes "error", and checkVersionUpdate
            // sends that value.
            versionName = "error";
        }
        return versionName;
    }

    public static void checkVersionUpdate(Context context) {
        String upxml = " updatew";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The UPXML meta-data entry in the manifest supplies the name of the update XML file.
            upxml = applicationInfo.metaData.getString("UPXML");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String upurl ="http://"+ Repository.getNettyHost(context) + ":" + Repository.getNettyUpdatePort(context) + "/qk/" + upxml + ".xml";
        UpdateTask updateTask = new UpdateTask(Environment.getExternalStorageDirectory() + "/", context);
        updateTask.execute(upurl, getVersion(context));
    }

    public static float add(String str1,String str2){
        BigDecimal b1 = new BigDecimal(str1);
        BigDecimal b2 = new BigDecimal(str2);
        // ROUND_DOWN truncates toward zero. For example, "1.25" + "2.38" = 3.63, which becomes
        // 3.6.
        return b1.add(b2).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
    }

    public static float sub(float scm,String scs){
        // new BigDecimal(float) keeps the float's exact binary value before rounding. For example,
        // 5.0f minus "1.25" is 3.75, which HALF_DOWN turns into 3.7.
        BigDecimal b1 = new BigDecimal(scm);
        BigDecimal b2 = new BigDecimal(scs);
        return b1.subtract(b2).setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
    }

    public static float mul(String str1,String str2) {
        BigDecimal b1 = new BigDecimal(str1);
        BigDecimal b2 = new BigDecimal(str2);
        // For example, "2.5" times "1.5" is 3.75, which is truncated to 3.7.
        return b1.multiply(b2).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
    }

}
