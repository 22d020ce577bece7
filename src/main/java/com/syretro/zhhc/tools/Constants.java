package com.syretro.zhhc.tools;

import com.syretro.zhhc.util.AppInfo;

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

    /** The interface version, from the manifest's INTERFACEVER; sent with the "000" greeting. */
    public static String DOC_VER = "0.0";
}
