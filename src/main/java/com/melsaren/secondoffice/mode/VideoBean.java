/*
 * Plain record of five strings (title, buyNum, presentPrice, originalPrice and teacher). The
 * single constructor sets all five together, and setters can change them later.
 */
package com.melsaren.secondoffice.mode;

public class VideoBean {
    private String title;
    private String buyNum;
    private String presentPrice;
    private String originalPrice;
    private String teacher;

    /**
     * Counts and prices are stored as strings, not numbers. Any arithmetic or comparison on them
     * needs parsing by the caller, and a non-numeric value is not rejected here.
     */
    public VideoBean(String title, String buyNum, String presentPrice, String originalPrice, String teacher) {
        this.title = title;
        this.buyNum = buyNum;
        this.presentPrice = presentPrice;
        this.originalPrice = originalPrice;
        this.teacher = teacher;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
