/*
 * The outer class declares no members of its own. Its static nested UserPurchaseInfoBean holds
 * content and userPic strings, with getters only.
 */
package com.melsaren.secondoffice.model;

/**
 * 限时优惠；轮播中显示的是其中的购买记录
 */
public class LimitedOffers {

    public static class UserPurchaseInfoBean {

        private String content;
        private String userPic;

        public String getContent() {
            return content;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
