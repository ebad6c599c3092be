/*
 * Read-only video entry with an int id, an int type and a videoUrl string. Only getters exist.
 */
package com.melsaren.secondoffice.mode;

/**
 * 一个历年真题视频
 */
public class ExamVideoMode {

    private int id;
    private int type;
    private String videoUrl;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
