/*
 * Bundles an Android Drawable with two display strings, titleStr and allNumStr, and three ints,
 * num, videoType and pos. The single constructor sets all six at once. The Drawable reference is
 * held directly, so the same image object is shared with whoever passed it in.
 */
package com.melsaren.secondoffice.mode;

import android.graphics.drawable.Drawable;

public class VideoMode {
    private int pos;
    private Drawable drawable;
    private int num;
    private int videoType;
    private String titleStr;
    private String allNumStr;

    /**
     * The argument order (num, titleStr, allNumStr, drawable, videoType, pos) differs from the
     * field order. Swapping two of the int arguments still compiles without any warning.
     */
    public VideoMode(int num, String titleStr, String allNumStr, Drawable drawable, int videoType, int pos) {
        this.num = num;
        this.titleStr = titleStr;
        this.allNumStr = allNumStr;
        this.drawable = drawable;
        this.videoType = videoType;
        this.pos = pos;
    }

    public String getAllNumStr() {
        return allNumStr;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getNum() {
        return num;
    }

    public int getPos() {
        return pos;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setAllNumStr(String allNumStr) {
        this.allNumStr = allNumStr;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
