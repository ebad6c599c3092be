/*
 * Carries one post: the author's picture and name, the creation time, the titile text, an image
 * URL, view and like counters, an int isUrl, and a link made of url, urlTitle and urlImg. The
 * class is Serializable, so any field added must also be serializable, or writing the object fails
 * at runtime.
 */
package com.melsaren.secondoffice.mode;

import java.io.Serializable;

/**
 * 动态（帖子）。通过 Bundle 传给详情页，所以是 Serializable。titile 与服务端字段同名。
 */
public class Dynamic implements Serializable {

    private String id;
    private String userImg;
    private String userName;
    private String createTime;
    private String titile;
    private String imgUrl;
    private int lookTimes;
    private int likeNum;
    private int isUrl;
    private String url;
    private String urlTitle;
    private String urlImg;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsUrl() {
        return isUrl;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getLookTimes() {
        return lookTimes;
    }

    public String getTitile() {
        return titile;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The view and like counters are the only fields with setters, so they are the only values a
     * caller can change on an existing post.
     */
    public void setLookTimes(int lookTimes) {
        this.lookTimes = lookTimes;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
