/*
 * data holds one page of articles, each with an id, a title and content as strings. There are no
 * setters, so an unset field reads as null.
 */
package com.syretro.zhhc.module;

import java.util.List;

/**
 * Reply to order 022: one page of health articles.
 */
public class Para022 extends ParaResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
