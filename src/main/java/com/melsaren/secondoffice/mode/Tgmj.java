/*
 * Holds a title and a nandu value, both plain strings given to the constructor and replaceable
 * through setters. nandu is never parsed or checked here.
 */
package com.melsaren.secondoffice.mode;

public class Tgmj {
    private String title;
    private String nandu;

    public Tgmj(String title, String nandu) {
        this.title = title;
        this.nandu = nandu;
    }

    public String getNandu() {
        return nandu;
    }

    public String getTitle() {
        return title;
    }

    public void setNandu(String nandu) {
        this.nandu = nandu;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
