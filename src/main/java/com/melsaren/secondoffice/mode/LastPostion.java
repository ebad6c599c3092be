/*
 * Mutable row with a nullable Long id and int level, index, type and position fields. It can be
 * built whole or built empty and filled with setters. Because the fields are primitives, an unset
 * value reads as 0 and cannot be told apart from a stored 0.
 */
package com.melsaren.secondoffice.mode;

/**
 * 最近浏览的位置（表 LAST_POSTION）：按 level、index、type 记下看到第几题
 */
public class LastPostion {

    private Long id;
    private int level;
    private int index;
    private int type;
    private int position;

    public LastPostion(Long id, int level, int index, int type, int position) {
        this.id = id;
        this.level = level;
        this.index = index;
        this.type = type;
        this.position = position;
    }

    /**
     * Leaves id null and every int field at 0.
     */
    public LastPostion() {
    }

    public Long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
