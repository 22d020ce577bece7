package com.syretro.zhhc.bean;

/**
 * A service of the house services: icon, name and type code.
 */
public class Video {
    private int img;
    private String name;
    private String type;

    public Video(int img, String name, String type) {
        this.img = img;
        this.name = name;
        this.type = type;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
