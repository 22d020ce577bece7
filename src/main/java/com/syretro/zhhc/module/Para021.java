/*
 * data holds one page of hospitals, each with id, name, address, image text and contact phone, all
 * strings with getters only.
 */
package com.syretro.zhhc.module;

import java.util.List;

/**
 * Reply to order 021: one page of community hospitals.
 */
public class Para021 extends ParaResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String address;
        private String images;
        /**
         * The phone is link_tel here but ent_phone in Para010, so shared display code must read
         * each through its own getter.
         */
        private String link_tel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getImages() {
            return images;
        }

        public String getLink_tel() {
            return link_tel;
        }
    }
}
