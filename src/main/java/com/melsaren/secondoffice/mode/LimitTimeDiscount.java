/*
 * Groups the details of one timed discount offer as strings plus a long current-time value, with a
 * getter and a setter for each field and no other logic.
 */
package com.melsaren.secondoffice.mode;

public class LimitTimeDiscount {
    //秒杀商品图片
    private String imgUrl;
    //商品描述
    private String content;
    //原价
    private String originalPrice;
    //折扣价
    private String discountPrice;
    //秒杀数量
    private String saleNum;
    //持续时间
    private String durationTime;
    //秒杀起时间
    private String startTime;
    //秒杀状态
    private String isFlashSale;
    //当前时间
    private long currentTime;

    /**
     * Prices, the sale count, the duration and the start time are all held as text, so any
     * arithmetic or comparison on them needs the caller to parse the strings first. A fresh
     * instance has every string field null.
     */
    public String getContent() {
        return content;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsFlashSale() {
        return isFlashSale;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * currentTime is the only numeric field here and stays 0 until this setter is called, because
     * nothing in the class fills it automatically.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * isFlashSale is a String despite its name, so a state check compares text rather than a
     * boolean, and an unset value is null rather than false.
     */
    public void setIsFlashSale(String isFlashSale) {
        this.isFlashSale = isFlashSale;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
