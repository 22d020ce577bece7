package com.syretro.zhhc.bean;

/**
 * A tile of the travel page: title, icon and page.
 */
public class Dj_TrafficItem {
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
