/*
 * Read-only pair of a title string and a url string, with getters only.
 */
package com.melsaren.secondoffice.mode;

public class LinkMode {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
