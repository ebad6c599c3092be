/*
 * A serializable record of an id, an int type, an emphasis string and a video string, with both a
 * full constructor and an empty one.
 */
package com.melsaren.secondoffice.mode;

import java.io.Serializable;

public class OneCumpterType implements Serializable {

    /**
     * This value is fixed explicitly, so serialized instances still load after changes to the
     * class as long as this number is kept. The serialization runtime reads it whatever access
     * modifier it has.
     */
    static final long serialVersionUID = -15515456L;

    private Long id;

    private int type;

    private String emphasis;

    private String video;
    public OneCumpterType(Long id, int type, String emphasis, String video) {
        this.id = id;
        this.type = type;
        this.emphasis = emphasis;
        this.video = video;
    }
    /**
     * Leaves id null and type 0. Because id is a boxed Long, unboxing it before it is set throws
     * NullPointerException.
     */
    public OneCumpterType() {
    }
    public String getEmphasis() {
        return this.emphasis;
    }
    public Long getId() {
        return this.id;
    }
    public int getType() {
        return this.type;
    }
    public String getVideo() {
        return this.video;
    }
    public void setEmphasis(String emphasis) {
        this.emphasis = emphasis;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setVideo(String video) {
        this.video = video;
    }
}
