/*
 * Entity for STUDY_DAY with a nullable Long id and a time string. StudyDayDao builds it with the
 * two-argument constructor and calls setId with the assigned row id after insert.
 */
package com.melsaren.secondoffice.mode;

/**
 * 学习过的一天（表 STUDY_DAY），time 为 yyyyMMdd
 */
public class StudyDay {

    private Long id;
    private String time;

    public StudyDay(Long id, String time) {
        this.id = id;
        this.time = time;
    }

    public StudyDay() {
    }

    public Long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
