/*
 * execute takes the XML address and the current version. doInBackground fetches and scans the XML
 * and returns {version, url} or null. When there is a result, onPostExecute starts DownloadService
 * on the main thread with the url, savepath and version extras.
 */
package lx.lib.update_lib;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads an update XML (its version and url elements) from the URL given to execute; when its
 * version differs from the one given, downloads that APK into the folder through DownloadService.
 */
public class UpdateTask extends AsyncTask<String, Void, String[]> {
    private final String dir;
    private final Context context;

    public UpdateTask(String dir, Context context) {
        this.dir = dir;
        // Only the application context is kept, so the task holds no reference to an Activity
        // passed to it.
        this.context = context.getApplicationContext();
    }

    @Override
    protected String[] doInBackground(String... params) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(params[0]).openConnection();
            c.setConnectTimeout(5000);
            InputStream in = c.getInputStream();
            XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
            p.setInput(in, "UTF-8");
            String version = null;
            String url = null;
            // Walks every event; if an element repeats, its last value wins.
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG && "version".equals(p.getName())) {
                    version = p.nextText().trim();
                } else if (e == XmlPullParser.START_TAG && "url".equals(p.getName())) {
                    url = p.nextText().trim();
                }
            }
            in.close();
            // Any difference counts as new, not just a higher version: "1.0" against "1.1" and
            // "1.1" against "1.0" both return a result. A missing element or an error gives null
            // and no download.
            return version != null && url != null && !version.equals(params[1]) ? new String[]{version, url} : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String[] update) {
        if (update != null) {
            Intent i = new Intent(context, DownloadService.class);
            i.putExtra("url", update[1]);
            i.putExtra("savepath", dir);
            i.putExtra("version", update[0]);
            context.startService(i);
        }
    }
}
