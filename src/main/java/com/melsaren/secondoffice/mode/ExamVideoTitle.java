/*
 * Holds a single title string, which is exposed through a getter only.
 */
package com.melsaren.secondoffice.mode;

public class ExamVideoTitle {

    private String title;

    public String getTitle() {
        return title;
    }
}
