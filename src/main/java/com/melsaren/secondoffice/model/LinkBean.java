/*
 * Wraps a list of link rows, each with an int id, cover, title and url strings, and an int
 * exposureNum.
 */
package com.melsaren.secondoffice.model;

import java.util.List;

/**
 * 公开课链接列表
 */
public class LinkBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String cover;
        private String title;
        private String url;
        private int exposureNum;

        public String getCover() {
            return cover;
        }

        public int getExposureNum() {
            return exposureNum;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * exposureNum is the only field with a setter, so it is the only value a caller can change
         * on a row after creation.
         */
        public void setExposureNum(int exposureNum) {
            this.exposureNum = exposureNum;
        }
    }
}
