/*
 * The weather sits three levels deep: data, then a results list, then each result's weather_data
 * list, whose entries hold temperature, weather text and day and night picture URLs. A reader must
 * null-check data and each list before indexing, as in
 * data.getResults().get(0).getWeather_data().get(0).
 */
package com.syretro.zhhc.module;

import java.util.List;

/**
 * Reply to order 049: the weather near a point.
 */
public class Para049 extends ParaResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }
    }

    public static class ResultsBean {
        private List<WeatherDataBean> weather_data;

        public List<WeatherDataBean> getWeather_data() {
            return weather_data;
        }
    }

    public static class WeatherDataBean {
        private String temperature;
        private String weather;
        private String dayPictureUrl;
        private String nightPictureUrl;

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getDayPictureUrl() {
            return dayPictureUrl;
        }

        public String getNightPictureUrl() {
            return nightPictureUrl;
        }
    }
}
