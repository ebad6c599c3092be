/*
 * Holds one title and a list of LiveListBean entries. Each entry carries three int identifiers
 * (id, parent_id and title_id), the strings level and title, and an untyped timeStr. Both the
 * outer class and the entries use only implicit constructors, so every field starts at 0 or null
 * until set.
 */
package com.melsaren.secondoffice.mode;

import java.util.List;

/**
 * 直播
 */

public class ZhiboData {

    private String title;
    private List<LiveListBean> liveList;

    /**
     * Returns the stored list itself, not a copy, or null before setLiveList runs.
     */
    public List<LiveListBean> getLiveList() {
        return liveList;
    }

    public String getTitle() {
        return title;
    }

    public void setLiveList(List<LiveListBean> liveList) {
        this.liveList = liveList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so entries can be created as ZhiboData.LiveListBean without any
     * ZhiboData instance.
     */
    public static class LiveListBean {

        private int parent_id;
        private String level;
        private String title;
        /**
         * timeStr is typed Object, not String. Callers of getTimeStr must check its runtime type
         * before casting, and it may be null.
         */
        private Object timeStr;
        private int title_id;
        private int id;

        public int getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public int getParent_id() {
            return parent_id;
        }

        public Object getTimeStr() {
            return timeStr;
        }

        public String getTitle() {
            return title;
        }

        public int getTitle_id() {
            return title_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setTimeStr(Object timeStr) {
            this.timeStr = timeStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_id(int title_id) {
            this.title_id = title_id;
        }
    }
}
