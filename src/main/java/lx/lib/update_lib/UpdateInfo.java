package lx.lib.update_lib;

/**
 * The version file: the newest version, what it brings and where its APK lies, for the two kinds of
 * user ("b" for the second).
 */
public class UpdateInfo {
    private String version;
    private String updateinfo;
    private String url;
    private String versionb;
    private String updateinfob;
    private String urlb;

    public String getVersion() {
        return version;
    }

    public String getUpdateinfo() {
        return updateinfo;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionb() {
        return versionb;
    }

    public String getUpdateinfob() {
        return updateinfob;
    }

    public String getUrlb() {
        return urlb;
    }
}
