/*
 * Implements the adapter library's MultiItemEntity so that a multi-type list adapter can choose
 * each row's layout from getItemType. size and object travel with the item for callers to use.
 */
package com.melsaren.secondoffice.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多布局列表项：itemType 选布局，size 为所占列数，object 为该项数据
 */
public class MyMultiItemEntity implements MultiItemEntity {

    private int itemType;
    private int size;
    /**
     * Typed as Object, so readers must cast it to whatever type their itemType expects, and a
     * wrong cast fails only at runtime.
     */
    private Object object;

    /**
     * object stays null here, so code that calls getObject must handle null.
     */
    public MyMultiItemEntity(int itemType, int size) {
        this.itemType = itemType;
        this.size = size;
    }

    public MyMultiItemEntity(int itemType, int size, Object object) {
        this.itemType = itemType;
        this.size = size;
        this.object = object;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getObject() {
        return object;
    }

    public int getSize() {
        return size;
    }
}
