/*
 * A list entry for a sectioned list: a header holds a title plus an image resource id in img, and
 * an item wraps one Video.
 */
package com.syretro.zhhc.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<Video> {
    private int img;

    public MySection(boolean isHeader, String header, int img) {
        super(isHeader, header);
        this.img = img;
    }

    public MySection(Video t) {
        super(t);
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

}
