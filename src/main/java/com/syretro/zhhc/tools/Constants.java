package com.syretro.zhhc.tools;

import android.net.Uri;

import com.syretro.zhhc.util.AppInfo;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide settings.
 */
public class Constants {
    /**
     * The app's settings: its SharedPreferences name, its folder, its home address, where the
     * version file lies (a host name, which a hosts file can point at a test server), the update
     * mode, the main action, and whether the guide pages show.
     */
    public static AppInfo appInfo = new AppInfo("zhhc", "ZHHC", "http://app.portal.example:8888/appCode/",
            "http://app.update.example:8887/appCenter/upload/json/version-zhhc.json", 2,
            "com.syretro.zhhc.MainActivity", true);

    /** Where the 健康合川 app is fetched from when it is not installed (a host name, as above). */
    public static String HEALTH_APK_URL = "http://app.health.example:8888/files/app/2017-07-26/app-release.apk_1.0.0.apk";

    /** Hosts of the app's own pages: only their scripts get the login token or may offer an app to install. */
    private static final List<String> PAGE_HOSTS = Arrays.asList("app.portal.example", "portal.example", "app.city.example",
            "app.example", "app.city-service.example", "app.health.example", "app.service.example", "app.cityportal.example");

    /** Whether the address is one of the app's own pages. */
    public static boolean isAppPage(String url) {
        return url != null && PAGE_HOSTS.contains(Uri.parse(url).getHost());
    }

    /** The interface version, from the manifest's INTERFACEVER; sent with the "000" greeting. */
    public static String DOC_VER = "0.0";
}
