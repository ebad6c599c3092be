/*
 * Holds a title, level, start and limit. All four have setters, but only title has a getter, so
 * level, start and limit cannot be read back through this class.
 */
package com.melsaren.secondoffice.mode;

/**
 * 一套试卷：标题、级别、起始题号和题数
 */
public class PageMode {

    private String title;
    private int level;
    private int start;
    private int limit;

    public String getTitle() {
        return title;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
