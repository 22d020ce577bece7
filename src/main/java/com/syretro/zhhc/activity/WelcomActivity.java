package com.syretro.zhhc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syretro.zhhc.MainActivity;
import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.util.AppInfo;

/**
 * The start screen. After a moment it opens the guide pages (YDActivity) when the app's settings
 * ask for them and they have not been seen for this version, else the main screen, and closes.
 */
public class WelcomActivity extends BaseActivity {
    private static final long SHOW_MS = 1500;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int bindLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(View view) {
        tvVersion.setText("v" + versionName());
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(WelcomActivity.this, needsGuide() ? YDActivity.class : MainActivity.class);
                startActivity(i);
                finish();
            }
        }, SHOW_MS);
    }

    /** The guide shows until YDActivity has marked it seen (ifopen 1) for the installed version. */
    private boolean needsGuide() {
        AppInfo appInfo = mApplication.getAppInfo();
        SharedPreferences sp = getSharedPreferences(appInfo.getSp_name(), MODE_PRIVATE);
        return appInfo.getHasyd() && (sp.getInt("ifopen", 0) != 1 || !versionName().equals(sp.getString("version", "")));
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void viewClick(View v) {
    }

    @Override
    public void baseH(Message msg) {
    }
}
