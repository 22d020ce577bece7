/*
 * Fetches a JSON version file over HTTP on whatever thread runs checkRun. It reports the parsed
 * UpdateInfo through the main-thread Handler, so the callback runs on the UI thread once per run.
 */
package lx.lib.update_lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the version file at a URL. checkRun, run on a worker thread, fetches and parses it and
 * hands the UpdateInfo (null when it could not be read) to the callback on the main thread.
 */
public class CheckVerJson {
    private final String url;
    private final CheckVerReturnJson back;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface CheckVerReturnJson {
        void VerInfo(UpdateInfo info);
    }

    public CheckVerJson(Context context, String url, CheckVerReturnJson back) {
        this.url = url;
        this.back = back;
    }

    /**
     * Must run off the main thread, because Android forbids network calls there.
     */
    public Runnable checkRun = new Runnable() {
        @Override
        public void run() {
            UpdateInfo info = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                // Any status other than 200 leaves info null. Otherwise the body is read fully
                // into memory and decoded as UTF-8, and Gson leaves any field absent from the JSON
                // null.
                if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = c.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    info = new Gson().fromJson(out.toString("UTF-8"), UpdateInfo.class);
                }
                c.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A final copy is needed so the posted Runnable can capture it.
            final UpdateInfo result = info;
            main.post(new Runnable() {
                @Override
                public void run() {
                    back.VerInfo(result);
                }
            });
        }
    };
}
