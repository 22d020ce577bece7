/*
 * On top of ParaResult, holds the reply's entries in data, each with an id, a parent id and a
 * name. The fields have no setters, so they are filled by reflection, such as a JSON library, or
 * stay null.
 */
package com.syretro.zhhc.module;

import java.util.List;

/**
 * Reply to order 006: the dictionary entries of a type.
 */
public class Para006 extends ParaResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String pid;
        private String name;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }
    }
}
