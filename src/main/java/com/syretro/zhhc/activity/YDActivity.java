/*
 * Shows a three-picture guide through GuideFragment, which is configured through static GFConstant
 * fields. When the guide's button is pressed, the activity records in SharedPreferences that the
 * guide was opened along with the app's version name. It then starts MainActivity, finishes itself
 * and plays a custom transition.
 */
package com.syretro.zhhc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.syretro.zhhc.MainActivity;
import com.syretro.zhhc.R;
import com.syretro.zhhc.base.MyApplication;
import com.syretro.zhhc.util.AppInfo;
import com.viewpagerindicator.GFConstant;
import com.viewpagerindicator.GuideFragment;

public class YDActivity extends FragmentActivity implements GuideFragment.guidePageListener{
    private GuideFragment gf;
    private AppInfo appInfo = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd);
        appInfo = ((MyApplication)getApplicationContext()).getAppInfo();
        int[] pics = {R.mipmap.yd_01,R.mipmap.yd_02,R.mipmap.yd_03};
        // The static GFConstant values are set before the fragment is created, so it sees these
        // pictures, colours and button image.
        GFConstant.PIC_LIST = pics;
        GFConstant.F_COLOR = R.color.indicator_blue;
        GFConstant.S_COLOR = R.color.indicator_blue;
        GFConstant.BT_PIC = R.mipmap.btn2;
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored "gf", so it is looked up by
        // tag rather than added a second time.
        if (savedInstanceState == null){
            gf = new GuideFragment();
            fm.beginTransaction().add(R.id.frame,gf,"gf").commit();
        }else {
            gf = (GuideFragment) fm.findFragmentByTag("gf");
        }
        // The listener is set on every creation because the restored fragment would otherwise
        // still point at the old activity.
        gf.setListener(this);
    }

    @Override
    public void btClick() {
        // Each commit() writes synchronously.
        SharedPreferences sPreferences = getSharedPreferences(appInfo.getSp_name(), MODE_PRIVATE);
        // Stores an "ifopen" value of 1 and the current version name under the app's preference
        // file name.
        sPreferences.edit().putInt("ifopen",1).commit();
        sPreferences.edit().putString("version",getVersion()).commit();
        Intent i = new Intent();
        i.setClass(this, MainActivity.class);
        startActivity(i);
        finish();
        // Called right after finish so the in/out animations replace the default one.
        overridePendingTransition(R.anim.in,R.anim.out);
    }

    /**
     * Returns the package's versionName, or "error" if the package lookup throws.
     */
    private String getVersion() {
        String versioncode ;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versioncode = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versioncode = "error";
        }
        return versioncode;
    }
}
