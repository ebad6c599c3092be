/*
 * Holds an image string, a url string and an int isNative. isNative is stored as a number rather
 * than a boolean, so any int value is accepted without checks.
 */
package com.melsaren.secondoffice.model;

/**
 * 轮播图
 */

public class BannerBean {

    private String img;
    private String url;
    private int isNative;

    public String getImg() {
        return img;
    }

    public int getIsNative() {
        return isNative;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsNative(int isNative) {
        this.isNative = isNative;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
