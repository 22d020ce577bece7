/*
 * A plain holder of three values that Dj_TrafficItem extends unchanged. imgs keeps the icon as an
 * int, not a path, while url is a string.
 */
package com.syretro.zhhc.bean;

/**
 * A tile of the convenience queries: title, icon and page.
 */
public class Dj_GovItem {
    private String titles;
    private int imgs;
    private String url;

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public int getImgs() {
        return imgs;
    }

    public void setImgs(int imgs) {
        this.imgs = imgs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
