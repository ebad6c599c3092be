/*
 * Immutable event carrying one int position, which is fixed in the constructor and read with
 * getPosition.
 */
package com.melsaren.secondoffice.mode;

/**
 * 切换答题模式（0）或背题模式（1）的事件
 */
public class SelectMode {

    private int position;

    public SelectMode(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
