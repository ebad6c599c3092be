/*
 * Serializable record of two identifiers, a boxed Long ids and a primitive int id, plus title,
 * level, descVideoUrl and type. It has a constructor that sets all six fields and an empty one
 * that sets none.
 */
package com.melsaren.secondoffice.mode;

import java.io.Serializable;

public class ZhtMode implements Serializable {

    /**
     * The fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits. Changing this value makes those instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4621715087305128173L;
    /**
     * ids is a Long, so unlike id it can be null. Unboxing a null ids into a long throws
     * NullPointerException.
     */
    private Long ids;
    private int id;
    private String title;
    private int level;
    private String descVideoUrl;
    private int type;

    public ZhtMode(Long ids, int id, String title, int level, String descVideoUrl, int type) {
        this.ids = ids;
        this.id = id;
        this.title = title;
        this.level = level;
        this.descVideoUrl = descVideoUrl;
        this.type = type;
    }

    public String getDescVideoUrl() {
        return descVideoUrl;
    }

    public int getId() {
        return id;
    }

    public Long getIds() {
        return ids;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setDescVideoUrl(String descVideoUrl) {
        this.descVideoUrl = descVideoUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves every field at its default: null for ids, title and descVideoUrl, and 0 for the ints.
     */
    public ZhtMode() {
    }
}
