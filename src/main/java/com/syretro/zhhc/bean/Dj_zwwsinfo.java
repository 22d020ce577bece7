/*
 * Holds one category's id, text, parent id, type and code as strings, with the icon as an int.
 * Each field has a plain getter and setter with no checks, so the strings may be null and img
 * stays 0 until set.
 */
package com.syretro.zhhc.bean;

/**
 * A complaint category with its icon.
 */
public class Dj_zwwsinfo {
    private String id;
    private String content;
    private String pid;
    private String type;
    private String code;
    private int img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
