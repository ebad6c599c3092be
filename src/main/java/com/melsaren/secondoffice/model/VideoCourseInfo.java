/*
 * Read-only holder of a course name and two counts, studyNum and num, with no setters.
 */
package com.melsaren.secondoffice.model;

public class VideoCourseInfo {

    private String courseName;
    private int studyNum;
    private int num;

    public String getCourseName() {
        return courseName;
    }

    public int getNum() {
        return num;
    }

    public int getStudyNum() {
        return studyNum;
    }
}
