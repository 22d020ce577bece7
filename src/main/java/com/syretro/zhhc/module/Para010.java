/*
 * data holds one page of providers, each with id, name, address, phone, image text and
 * coordinates. The fields are private with getters only, so they are filled by reflection or read
 * as null.
 */
package com.syretro.zhhc.module;

import java.util.List;

/**
 * Reply to order 010: one page of service providers.
 */
public class Para010 extends ParaResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String ent_name;
        private String address;
        private String ent_phone;
        private String images;
        /**
         * lat and lng stay strings, so a caller that needs numbers must parse them and handle null
         * or malformed text.
         */
        private String lat;
        private String lng;

        public String getId() {
            return id;
        }

        public String getEnt_name() {
            return ent_name;
        }

        public String getAddress() {
            return address;
        }

        public String getEnt_phone() {
            return ent_phone;
        }

        public String getImages() {
            return images;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
