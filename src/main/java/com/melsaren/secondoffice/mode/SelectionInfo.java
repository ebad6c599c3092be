/*
 * A serializable holder for a selection string, an int image status, an int mode and a font-size
 * flag.
 */
package com.melsaren.secondoffice.mode;

import java.io.Serializable;

public class SelectionInfo implements Serializable {

    private String selection;
    private int imgStatus;
    private int mode;
    private boolean isSettingFontSize;

    /**
     * The constructor does not take the font-size flag, so isSettingFontSize starts false until
     * setSettingFontSize is called.
     */
    public SelectionInfo(String selection, int imgStatus, int mode) {
        this.selection = selection;
        this.imgStatus = imgStatus;
        this.mode = mode;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public int getMode() {
        return mode;
    }

    public String getSelection() {
        return selection;
    }

    /**
     * Bean-style tools read these accessors as a property named settingFontSize.
     */
    public boolean isSettingFontSize() {
        return isSettingFontSize;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setSettingFontSize(boolean settingFontSize) {
        isSettingFontSize = settingFontSize;
    }
}
