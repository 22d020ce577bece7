/*
 * Carries the reply to order 063, which is the outcome fields from ParaResult plus a list of
 * category entries, each entry held entirely as strings.
 */
package com.syretro.zhhc.module;

import java.util.List;

/**
 * Reply to order 063: the complaint categories under a parent.
 */
public class Para063 extends ParaResult {
    /**
     * The class has no setter, so getData returns null unless the field is filled from outside
     * this class.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String pid;
        private String content;
        private String type;
        private String code;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }
}
