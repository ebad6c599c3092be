/*
 * Wraps a single Boolean back flag that is passed in when the object is built.
 */
package com.melsaren.secondoffice.mode;

public class IsBack {

    /**
     * This is a boxed Boolean, so it may be null, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    private Boolean back;

    public IsBack(Boolean back) {
        this.back = back;
    }

    public Boolean getBack() {
        return back;
    }

    public void setBack(Boolean back) {
        this.back = back;
    }
}
