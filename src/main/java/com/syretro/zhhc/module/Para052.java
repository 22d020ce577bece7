/*
 * One reply carries four lists for the home page: slides in data, spots in data_viewspot, plans in
 * data_travelplan and headlines in data_news. Each list has its own nested bean type, and the plan
 * type reuses TravelEntiy so its items fit TravelAdapter. The fields have getters only, so any
 * list left unfilled reads as null.
 */
package com.syretro.zhhc.module;

import com.syretro.zhhc.bean.TravelEntiy;

import java.util.List;

/**
 * Reply to order 052: the home page (banner slides, scenic spots, travel plans, headlines).
 */
public class Para052 extends ParaResult {
    /**
     * Despite the generic name, this list holds the slides, each with a photo, a flag and a link
     * URL.
     */
    private List<DataBean> data;
    private List<DataViewspotBean> data_viewspot;
    private List<DataTravelplanBean> data_travelplan;
    private List<DataNewsBean> data_news;

    public List<DataBean> getData() {
        return data;
    }

    public List<DataViewspotBean> getData_viewspot() {
        return data_viewspot;
    }

    public List<DataTravelplanBean> getData_travelplan() {
        return data_travelplan;
    }

    public List<DataNewsBean> getData_news() {
        return data_news;
    }

    public static class DataBean {
        private String id;
        private String photo;
        private String flag;
        private String linkurl;

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getFlag() {
            return flag;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }

    public static class DataViewspotBean {
        private String id;
        private String name;
        private String summary;
        private String images;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getImages() {
            return images;
        }
    }

    /** A travel plan, with the fields of the app's own TravelEntiy. */
    public static class DataTravelplanBean extends TravelEntiy {
    }

    /**
     * Headlines carry only an id, a column name and a title, with no body text, unlike Para022's
     * articles.
     */
    public static class DataNewsBean {
        private String id;
        private String columnName;
        private String title;

        public String getId() {
            return id;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getTitle() {
            return title;
        }
    }
}
