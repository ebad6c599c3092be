/*
 * Holds one exam result as plain fields: a time string, a grade, a level, a Date and an int scends
 * value. The constructor sets them all together and setters can change them later; there is no
 * other behaviour.
 */
package com.melsaren.secondoffice.mode;

import java.util.Date;

public class ExamRecord {
    private String time;
    private int grade;
    private int level;
    //    时间
    private Date date;
    private int scends;

    /**
     * Each argument is assigned as given with no checks. The Date is kept by reference, so later
     * changes to the caller's Date object also show through getDate.
     */
    public ExamRecord(String time, int grade, int level, Date date, int scends) {
        this.time = time;
        this.grade = grade;
        this.level = level;
        this.date = date;
        this.scends = scends;
    }

    public Date getDate() {
        return date;
    }

    public int getGrade() {
        return grade;
    }

    public int getLevel() {
        return level;
    }

    public int getScends() {
        return scends;
    }

    public String getTime() {
        return time;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScends(int scends) {
        this.scends = scends;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
