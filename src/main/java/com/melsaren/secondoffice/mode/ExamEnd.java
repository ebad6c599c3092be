/*
 * Mutable result row with a nullable Long id, int fraction and second fields, and a long date. It
 * can be built whole with the four-argument constructor, or built empty and filled with setters.
 */
package com.melsaren.secondoffice.mode;

/**
 * 一次模拟考试的结果（表 EXAM_END）：得分、用时（秒）和交卷时间
 */
public class ExamEnd {

    private Long id;
    private int fraction;
    private int second;
    private long date;

    public ExamEnd(Long id, int fraction, int second, long date) {
        this.id = id;
        this.fraction = fraction;
        this.second = second;
        this.date = date;
    }

    /**
     * Leaves id null and fraction, second and date at 0.
     */
    public ExamEnd() {
    }

    public long getDate() {
        return date;
    }

    public int getFraction() {
        return fraction;
    }

    public Long getId() {
        return id;
    }

    public int getSecond() {
        return second;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
