/*
 * Read-only holder of four strings: buyer picture, buyer name, time and product name. Only getters
 * are declared, so nothing in this class assigns the fields.
 */
package com.melsaren.secondoffice.mode;

/**
 * 购买记录（首页轮播）
 */
public class BuyMode {

    private String userPic;
    private String userName;
    private String time;
    private String productName;

    public String getProductName() {
        return productName;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }
}
