/*
 * Holds a title, a videoUrl string and three ints (nativeType, star and allStar), all set one by
 * one through setters after the implicit constructor.
 */
package com.melsaren.secondoffice.model;

public class ComprehensiveDetails {
    private int nativeType;
    private int allStar;
    /**
     * Nothing ties star to allStar. A star above allStar, or below 0, is stored as given.
     */
    private int star;
    private String title;
    private String videoUrl;

    public int getAllStar() {
        return allStar;
    }

    public int getNativeType() {
        return nativeType;
    }

    public int getStar() {
        return star;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAllStar(int allStar) {
        this.allStar = allStar;
    }

    public void setNativeType(int nativeType) {
        this.nativeType = nativeType;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
