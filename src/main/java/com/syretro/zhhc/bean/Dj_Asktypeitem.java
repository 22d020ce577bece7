/*
 * A plain holder of a title, an info text and a tick flag. The flag starts false and changes only
 * through setIscheck.
 */
package com.syretro.zhhc.bean;

/**
 * A question type and whether it is ticked.
 */
public class Dj_Asktypeitem {
    private String titles;
    private String info;
    private boolean ischeck;

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
