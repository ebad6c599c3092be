/*
 * Records a playback point: section and item indexes, the play URL, title and video name, and the
 * current position as an int. All six fields are private, set only by the constructor, and have no
 * getters. Code outside the class can therefore reach them only through reflection-based
 * conversion such as JSON.
 */
package com.melsaren.secondoffice.mode;

/**
 * 视频播放进度，以 JSON 存在 SharedPreferences
 */
public class VideoTime {

    private int sectionIndex;
    private int itemIndex;
    private String playUrl;
    private String playTitle;
    private String videoName;
    private int currentPlayPosition;

    public VideoTime(int sectionIndex, int itemIndex, String playUrl, String playTitle, String videoName, int currentPlayPosition) {
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.playUrl = playUrl;
        this.playTitle = playTitle;
        this.videoName = videoName;
        this.currentPlayPosition = currentPlayPosition;
    }
}
