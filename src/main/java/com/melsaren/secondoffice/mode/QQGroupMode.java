/*
 * Holds an int id and a string value with getters and setters. They default to 0 and null until
 * set.
 */
package com.melsaren.secondoffice.mode;

public class QQGroupMode {
    private String qqstr;
    private int id;

    public int getId() {
        return id;
    }

    public String getQqstr() {
        return qqstr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQqstr(String qqstr) {
        this.qqstr = qqstr;
    }
}
