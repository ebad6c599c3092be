/*
 * Holds four int fields with getters and setters and no constructor, so each field reads 0 until
 * it is set.
 */
package com.melsaren.secondoffice.mode;

public class PayInfo {
    private int c;
    private int wps;
    private int oneMs;
    private int twoMs;

    public int getC() {
        return c;
    }

    public int getOneMs() {
        return oneMs;
    }

    public int getTwoMs() {
        return twoMs;
    }

    public int getWps() {
        return wps;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setOneMs(int oneMs) {
        this.oneMs = oneMs;
    }

    public void setTwoMs(int twoMs) {
        this.twoMs = twoMs;
    }

    public void setWps(int wps) {
        this.wps = wps;
    }
}
