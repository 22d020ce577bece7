package lx.lib.update_lib;

import android.content.Intent;

import com.syretro.zhhc.util.DownloadService2;

/**
 * Downloads a new version's APK (extras icon, url, savepath, version) with its progress in a
 * notification, then opens the installer: the app's DownloadService2, named after the version.
 */
public class DownloadService extends DownloadService2 {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getStringExtra("appName") == null) {
            intent.putExtra("appName", "新版本 " + intent.getStringExtra("version"));
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
