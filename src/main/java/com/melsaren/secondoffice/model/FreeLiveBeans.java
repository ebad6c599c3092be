/*
 * Flat record of twelve fields for one entry. It has five ints (id, roomNum, type and the two
 * states isCloseLive and liveStatus) and seven strings (title, digest, pic, name, videoUrl,
 * liveDate and liveTime). Only the implicit constructor exists, so each field starts at 0 or null
 * until its setter runs.
 */
package com.melsaren.secondoffice.model;

/**
 * 免费直播
 */

public class FreeLiveBeans {

    private int id;
    /**
     * isCloseLive is an int, not a boolean, so any int is accepted.
     */
    private int isCloseLive;
    private String title;
    private String digest;
    private String pic;
    /**
     * Date and time are kept as two separate strings and are never parsed or combined here. Their
     * format is whatever the setter was given.
     */
    private String liveDate;
    private String liveTime;
    private String videoUrl;
    /**
     * liveStatus and isCloseLive are independent fields, and the class does nothing to keep them
     * consistent with each other.
     */
    private int liveStatus;
    /**
     * roomNum is an int, so a value with leading zeros or letters cannot be held.
     */
    private int roomNum;
    private String name;
    private int type;

    public String getDigest() {
        return digest;
    }

    public int getId() {
        return id;
    }

    public int getIsCloseLive() {
        return isCloseLive;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCloseLive(int isCloseLive) {
        this.isCloseLive = isCloseLive;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
