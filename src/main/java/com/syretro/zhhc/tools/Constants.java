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

    /** The interface version, from the manifest's INTERFACEVER; sent with the "000" greeting. */
    public static String DOC_VER = "0.0";
}
