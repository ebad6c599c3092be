/*
 * Carries three int values, num, softwareType and type, with getters and setters. There is no
 * constructor, so a new instance has all three at 0 until they are set.
 */
package com.melsaren.secondoffice.mode;

public class Limit {
    private int num;
    private int softwareType;
    private int type;

    public int getNum() {
        return num;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public int getType() {
        return type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSoftwareType(int softwareType) {
        this.softwareType = softwareType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
