/*
 * A plain holder of a provider's id, name, address, phone, image text and coordinates, all
 * strings. lat and lng have setters but no getters, so nothing can read them back through this
 * class.
 */
package com.syretro.zhhc.bean;

/**
 * A service provider of a list.
 */
public class Dj_HouserItem {
    private String id;
    private String ent_name;
    private String address;
    private String ent_phone;
    /**
     * Kept as one string; the matching reply field in Para010.DataBean is named images, so copying
     * between them needs the name mapped by hand.
     */
    private String imgs;
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnt_name() {
        return ent_name;
    }

    public void setEnt_name(String ent_name) {
        this.ent_name = ent_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnt_phone() {
        return ent_phone;
    }

    public void setEnt_phone(String ent_phone) {
        this.ent_phone = ent_phone;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
