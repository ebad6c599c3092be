/*
 * Holds one display entry with a name, an int image value, an int class type and an int selection
 * flag, all set by the constructor.
 */
package com.melsaren.secondoffice.mode;

public class SelectClassMode {
    private String className;
    private int img;
    private int classType;
    private int isSelected;

    /**
     * Three of the four parameters are int, in the order img, classType, isSelected, so swapping
     * any two of them compiles without error.
     */
    public SelectClassMode(String className, int img, int classType, int isSelected) {
        this.className = className;
        this.img = img;
        this.classType = classType;
        this.isSelected = isSelected;
    }

    public String getClassName() {
        return className;
    }

    public int getClassType() {
        return classType;
    }

    public int getImg() {
        return img;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * isSelected is an int, so selecting or clearing an entry means writing a number rather than a
     * boolean.
     */
    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
