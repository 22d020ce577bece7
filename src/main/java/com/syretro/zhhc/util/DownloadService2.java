/*
 * Started service that downloads one APK and opens the system installer for it. onStartCommand
 * reads the icon, URL, app name and save path from the intent; with an empty URL it posts a
 * failure notification and stops. Otherwise the file name comes from the URL, and a finished file
 * that already exists is installed directly. If there is none, a foreground notification is shown
 * while UpdateRun, on its own thread, streams the body into a .temp file through getFile, renames
 * it to .apk and calls install.
 */
package com.syretro.zhhc.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.syretro.zhhc.R;
import com.lib.toolslib.LToolFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DecimalFormat;

public class DownloadService2 extends Service {
    private String TAG = "DownloadService2";   //标示

    /**
     * App icon; default launcher icon
     */
    private int micon = R.drawable.ic_launcher;
    /**
     * download url path
     */
    private String urlpath = "";
    private String savepath = "";
    private String appName = "";
    private String fileName = "";

    private DecimalFormat df;       //小数格式化
    /**
     *黄条通知
     */
    private Notification dowloadNotification;
    /**
     * Foreground notification id; failure notices use id 12, so they stay after foreground status
     * ends.
     */
    private int NOID = 1231;          //通知ID

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which a system restart of a sticky service can deliver, stops the service
        // instead of downloading.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        micon = intent.getIntExtra("icon", R.drawable.ic_launcher);
        urlpath = intent.getStringExtra("url");
        // If the extra is absent, the notification texts contain the word null.
        appName = intent.getStringExtra("appName");
        savepath = intent.getStringExtra("savepath");
        if (urlpath == null || urlpath.equals("")) {
            ShowNf("“" + appName + "”下载失败");
            stopSelf();
        } else {
            startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload() {

        //截取url 作为文件名
        fileName = urlpath.substring(urlpath.lastIndexOf("/") + 1);
        // Takes the text after the last '/' and decodes it with the platform default charset. For
        // example, ".../a%20b.apk" becomes "a b.apk", giving "newa b.apk.temp" and "newa
        // b.apk.apk".
        fileName = URLDecoder.decode(fileName);

        String apkPath = savepath + "new" + fileName + ".temp";

        //文件最终位置
        File file = new File(savepath + "new" + fileName + ".apk");

        //double 型字符串格式化
        df = new DecimalFormat("######0.00");

        // A finished file from an earlier run is installed without a new download, whatever
        // version it holds.
        if (file.exists()) {
            install(file);
        } else {
            File file1 = new File(apkPath);
            // Removes any partial .temp file left by an interrupted run before writing anew.
            LToolFile.deleteFile(file1);
            dowloadNotification = MyNoti();
            // Foreground status is set before the thread starts, so the service keeps running
            // while the download proceeds.
            startForeground(NOID, dowloadNotification);
            UpdateRun task = new UpdateRun(urlpath, apkPath);
            new Thread(task).start();
        }
    }

    private void install(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // stopSelf comes first and the installer still starts. FLAG_ACTIVITY_NEW_TASK is required
        // because a service has no activity task to start into.
        stopSelf();
        startActivity(intent);
    }

    class UpdateRun implements Runnable {
        private String path;
        private String filePath;

        public UpdateRun(String path, String filePath) {
            this.path = path;
            this.filePath = filePath;
        }

        public void run() {
            try {
                getFile(path, filePath);
                // Rebuilds the final path that getFile renamed the temp file to.
                File file = new File(savepath + "new" + fileName + ".apk");
                install(file);
            } catch (Exception e) {
                e.printStackTrace();
                ShowNf("“" + appName + "”下载失败");
                stopSelf();
            }
        }
    }

    /**
     * 下载文件
     *
     * @param path     下载地址
     * @param filePath 保存文件地址
     */
    private void getFile(String path, String filePath) throws Exception {

        URL url = new URL(path);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(2000);
        httpURLConnection.setRequestMethod("GET");
        if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            //文件总大小
            double maxvar = Double.valueOf(httpURLConnection.getContentLength());
            String maxd = df.format(maxvar / 1024 / 1024);
            // getContentLength is -1 when the length is unknown; percent then stays 0 below.
            int t1 = httpURLConnection.getContentLength();
            InputStream is = httpURLConnection.getInputStream();
            File file = new File(filePath);
            FileOutputStream fos = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int len;
            int process = 0;
            int pb = 0;

            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                process += len;
                // The long cast keeps process * 100 from overflowing int beyond about 21.4 MB. For
                // example, 2,621,440 of 5,242,880 bytes gives 50.
                int percent = t1 > 0 ? (int) ((long) process * 100 / t1) : 0;
                // The notification is updated only when the whole-number percent changes, so a
                // known length gives at most about a hundred updates.
                if (pb != percent) {
                    pb = percent;
                    //当前已下载大小
                    double var = Double.valueOf(process);
                    // Sizes are shown in MB with two decimals; the 50% example shows
                    // "2.50M/5.00M".
                    String nows = df.format(var / 1024 / 1024);
                    updateNoti(pb, nows, maxd);
                }
            }

            fos.flush();
            fos.close();
            is.close();

            // The .apk name appears only after the whole body is written, which is why
            // startDownload treats an existing .apk as complete.
            file.renameTo(new File(savepath + "new" + fileName + ".apk"));
        } else {
            throw new IOException("HTTP " + httpURLConnection.getResponseCode());
        }

    }

    /**
     * 初始化黄条
     */
    private Notification MyNoti() {
        Notification notification = new Notification(micon, "正在下载“" + appName + "”",
                System.currentTimeMillis());
        notification.contentView = new RemoteViews(getPackageName(), R.layout.downloadlayout);
        notification.contentView.setTextViewText(R.id.textView1, "正在下载“" + appName + "”");
        notification.contentView.setImageViewResource(R.id.imageView1, micon);
        // The bar starts indeterminate until the first percent update switches it to a 0–100 bar.
        notification.contentView.setProgressBar(R.id.progressBar1, 100, 0, true);

        notification.flags = Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * 更新黄条通知
     *
     * @param pb 百分比
     * @param ns 当前大小
     * @param ms 最大大小
     */
    private void updateNoti(int pb, String ns, String ms) {

        dowloadNotification.contentView.setTextViewText(R.id.size_tv, ns + "M/" + ms + "M");

        dowloadNotification.contentView.setProgressBar(R.id.progressBar1, 100, pb, false);

        // Calling startForeground again with the same id re-posts the changed notification.
        startForeground(NOID, dowloadNotification);

    }

    /**
     * 下载失败 通知
     *
     * @param msg 通知内容
     */
    private void ShowNf(String msg) {
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification nf = new Notification.Builder(this)
                .setContentTitle("提示")
                .setContentText(msg)
                .setSmallIcon(R.drawable.ic_launcher)
                .build();
        // This assignment replaces any earlier flags; DEFAULT_ALL turns on the default sound,
        // vibration and lights.
        nf.flags = Notification.FLAG_AUTO_CANCEL;
        nf.defaults = Notification.DEFAULT_ALL;

        nManager.notify(12, nf);
    }
}
