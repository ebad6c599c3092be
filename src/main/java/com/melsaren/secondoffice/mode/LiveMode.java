/*
 * Models a titled list of entries. Each LiveListBean carries an id, a parent id, a level string, a
 * title, a title id and an untyped time value. The outer object holds only the title and the list.
 */
package com.melsaren.secondoffice.mode;

import java.util.List;

public class LiveMode {

    private String title;
    private List<LiveListBean> liveList;

    /**
     * Returns the stored list itself, so changes the caller makes to it affect this object. It is
     * null until setLiveList is called.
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
     * The class is static, so entries can be created without an outer LiveMode instance.
     */
    public static class LiveListBean {

        private int id;
        private String level;
        private int parent_id;
        private Object timeStr;
        private String title;
        private int title_id;

        public int getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        /**
         * The accessor names keep the underscore, giving bean-style property names parent_id and
         * title_id.
         */
        public int getParent_id() {
            return parent_id;
        }

        /**
         * timeStr is declared as Object, so it can hold any type, and callers must check its
         * runtime type before casting it.
         */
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
