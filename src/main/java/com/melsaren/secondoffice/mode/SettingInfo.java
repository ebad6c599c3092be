/*
 * Mutable holder of three boolean flags and an int size. Each of the two constructors fills only
 * one group, either the size pair or the background/open pair, and leaves the other group at Java
 * defaults (false and 0) until a setter changes it.
 */
package com.melsaren.secondoffice.mode;

/**
 * 设置类
 */

public class SettingInfo {
    private boolean isOPen;
    private boolean isSettingBackgroud;
    private boolean isSettingSize;
    private int size;

    /**
     * Leaves isOPen and isSettingBackgroud false.
     */
    public SettingInfo(boolean isSettingSize, int size) {
        this.isSettingSize = isSettingSize;
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public boolean isOPen() {
        return isOPen;
    }

    public boolean isSettingBackgroud() {
        return isSettingBackgroud;
    }

    public boolean isSettingSize() {
        return isSettingSize;
    }

    public void setOPen(boolean OPen) {
        isOPen = OPen;
    }

    public void setSettingBackgroud(boolean settingBackgroud) {
        isSettingBackgroud = settingBackgroud;
    }

    public void setSettingSize(boolean settingSize) {
        isSettingSize = settingSize;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Leaves isSettingSize false and size at 0.
     */
    public SettingInfo(boolean isSettingBackgroud, boolean isOPen) {
        this.isSettingBackgroud = isSettingBackgroud;
        this.isOPen = isOPen;
    }
}
