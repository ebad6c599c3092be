/*
 * Event holding an int level set in the constructor. The class declares no getter for it.
 */
package com.melsaren.secondoffice.mode;

/**
 * 切换考试科目（12 或 5）后发出的事件
 */
public class SelectTopMode {

    private int level;

    public SelectTopMode(int level) {
        this.level = level;
    }
}
