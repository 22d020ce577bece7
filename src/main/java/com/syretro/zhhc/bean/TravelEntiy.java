/*
 * A plain holder of one plan's fields, all strings with getters and setters and no checks.
 * Para052.DataTravelplanBean extends it, so a reply's plans can be passed straight to
 * TravelAdapter.
 */
package com.syretro.zhhc.bean;

/**
 * A travel plan of the home page.
 */
public class TravelEntiy {
    private String id;
    private String name;
    private String type_name;
    private String photo;
    private String consume;
    private String content;
    /**
     * daynum, consume and goodnum are text, not numbers. TravelAdapter joins them into its summary
     * as sent, and nothing here sums, compares or validates them.
     */
    private String daynum;
    private String goodnum;
    private String istop;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDaynum() {
        return daynum;
    }

    public void setDaynum(String daynum) {
        this.daynum = daynum;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }
}
