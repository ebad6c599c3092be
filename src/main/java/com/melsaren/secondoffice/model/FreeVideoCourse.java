/*
 * Pairs a heading title and an isSelect flag with a list of ChildBean entries, each holding a
 * title and an int type. Both classes take all their fields through their constructors and expose
 * setters to change them later.
 */
package com.melsaren.secondoffice.model;

import java.util.List;

/**
 * 免费课
 */

public class FreeVideoCourse {

    private String title;
    private boolean isSelect;
    private List<ChildBean> childBeans;

    /**
     * The parameter order (title, childBeans, isSelect) differs from the field order. The list is
     * kept by reference, so later edits by the caller show up here.
     */
    public FreeVideoCourse(String title, List<ChildBean> childBeans, boolean isSelect) {
        this.title = title;
        this.childBeans = childBeans;
        this.isSelect = isSelect;
    }

    public List<ChildBean> getChildBeans() {
        return childBeans;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildBeans(List<ChildBean> childBeans) {
        this.childBeans = childBeans;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so it is created as FreeVideoCourse.ChildBean without an outer
     * instance.
     */
    public static class ChildBean {

        private String title;
        private int type;

        public ChildBean(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
