/*
 * Mutable event payload that pairs a question position with the selected options. setSelectPos
 * stores the array reference itself, so later changes to that array are visible through the event.
 */
package com.melsaren.secondoffice.mode;

/**
 * 答题页选中选项的事件：position 为题目位置，selectPos 为所选选项（0 未选，1..6 为 A..F）
 */
public class Event {

    private int position;
    private Integer[] selectPos;

    public int getPosition() {
        return position;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
