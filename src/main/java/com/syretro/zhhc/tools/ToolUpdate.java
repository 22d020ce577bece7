/*
 * Checks a remote version record and, when the reported version string differs from the installed
 * one, offers an update dialog that leads to a download. checkVer runs a CheckVerJson request on a
 * background thread, but not while DownloadService is already running. The result comes back
 * through VerInfo, which uses userType to pick the version and notes, and later the URL.
 * Confirming goes through updateListener, which downloads at once on WIFI or turns the same dialog
 * into a warning whose confirm goes to updateListener2. Both paths end in startDownload, which
 * hands the URL and save path to DownloadService.
 */
package com.syretro.zhhc.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.syretro.zhhc.R;
import com.lib.toolslib.LToolFile;
import com.lib.toolslib.LToolNetwork;

import java.util.List;

import lx.lib.update_lib.CheckVerJson;
import lx.lib.update_lib.DownloadService;
import lx.lib.update_lib.UpdateInfo;

public class ToolUpdate implements CheckVerJson.CheckVerReturnJson {

    /**
     * In AUTO mode an up-to-date check shows nothing; in MANUAL mode it shows a toast.
     */
    public static int AUTO = 0;
    public static int MANUAL = 1;
    private int UMODE = AUTO;
    /**
     * A value of 0 selects the "b" variants of version, notes and URL from UpdateInfo; any other
     * value selects the plain ones.
     */
    private int userType = 1;

    private CheckVerJson cVerj;
    private SweetAlertDialog updateDialog;
    private UpdateInfo uInfo;
    private Context mContext;
    private String D_path;

    private SweetAlertDialog.OnSweetClickListener updateListener = new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sDialog) {
            // The network type is compared with the literal "WIFI"; any other value, including
            // mobile data, leads to the warning instead of the download.
            if (LToolNetwork.getInstance().init(mContext).getNetworkType().equals("WIFI")) {
                updateDialog.dismiss();
                startDownload();
            } else {
                // The open dialog is reused and switched to warning type, so on a non-WIFI network
                // the user confirms twice.
                updateDialog.setTitleText("提示")
                        .setContentText("检测到您当前未连接WIFI，是否继续下载更新？")
                        .setConfirmText("确认")
                        .setConfirmClickListener(updateListener2)
                        .setCancelText("取消")
                        .showCancelButton(true)
                        .changeAlertType(SweetAlertDialog.WARNING_TYPE);
            }
        }
    };

    private SweetAlertDialog.OnSweetClickListener updateListener2 = new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sDialog) {
            updateDialog.dismiss();
            startDownload();
        }
    };

    public ToolUpdate(Context context, int mode) {
        mContext = context;
        UMODE = mode;
        // The folder is created before D_path is built, so the download service receives a folder
        // under external storage that already exists.
        LToolFile.makeRootDirectory("ZHHC/DownLoad");
        D_path = Environment.getExternalStorageDirectory() + "/ZHHC/DownLoad/";
        updateDialog = new SweetAlertDialog(context);
        updateDialog.setCancelable(true);
        updateDialog.setCanceledOnTouchOutside(false);
    }

    public void checkVer() {
        // A running download service means an update is already under way, so no new check starts.
        if (!isServiceWork(mContext, DownloadService.class.getName())) {
            cVerj = new CheckVerJson(mContext, Constants.appInfo.getUp_url(), this);
            // The check runs off the calling thread, and its result arrives later through VerInfo.
            new Thread(cVerj.checkRun).start();
        }
    }

    @Override
    public void VerInfo(UpdateInfo info) {
        // A null result is dropped in both modes, so a failed manual check shows nothing.
        if (info != null) {
            uInfo = info;
            String newVer;
            if (userType == 0) {
                newVer = info.getVersionb();
            } else {
                newVer = info.getVersion();
            }
            String newInfo;
            if (userType == 0) {
                newInfo = info.getUpdateinfob();
            } else {
                newInfo = info.getUpdateinfo();
            }
            // This is plain string equality, not an ordering. A remote "1.2" against an installed
            // "1.3" still shows the dialog, and a failed getVersion ("error") makes every check
            // show it.
            if (!newVer.equals(getVersion())) {
                updateDialog.setTitleText("发现新版本 " + newVer)
                        .setContentText(newInfo)
                        .setConfirmText("升级")
                        .setConfirmClickListener(updateListener)
                        .setCancelText("取消")
                        .showCancelButton(true)
                        .show();
            } else {
                if (UMODE == MANUAL) {
                    Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Reads uInfo, which VerInfo set before the dialog that leads here could be shown.
     */
    private void startDownload() {
        Intent i = new Intent(mContext, DownloadService.class);
        i.putExtra("icon", R.mipmap.ic_launcher);
        i.putExtra("url", userType == 0 ? uInfo.getUrlb() : uInfo.getUrl());
        i.putExtra("savepath", D_path);
        i.putExtra("version", userType == 0 ? uInfo.getVersionb() : uInfo.getVersion());
        mContext.startService(i);
    }

    public String getVersion() {
        String versionName;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "error";
    }


    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 40 running services are examined, so a match beyond that count is not
        // found.
        List<ActivityManager.RunningServiceInfo> myList = myManager.getRunningServices(40);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

}
