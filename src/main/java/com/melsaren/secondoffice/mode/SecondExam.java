/*
 * Holds one practice question together with its per-user progress: question content strings, level
 * and type codes, its number, error and collect flags with their times, practice, error and
 * correct counters, and a note. It is Serializable and has a full-field constructor and an empty
 * one. There is no logic, so keeping the counters and flags consistent is up to callers.
 */
package com.melsaren.secondoffice.mode;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change will no longer load.
 */
public class SecondExam implements Serializable {
    /**
     * id is a boxed Long and may be null, for example after the no-arg constructor, and unboxing
     * it then throws NullPointerException.
     */
    private Long id;

    private String title; //题干

    private String selection; //选项

    private String desc; //解析

    private String answer; //答案

    private int level; //难易程度

    private int title_type; //题型

    private int num; //第几题

    private int isError; //是否做错

    private String errorTime; //上一次做错时间

    private int isCollect; //是否收藏

    private String collectTime; //收藏时间

    private int practiceTimes; //练习次数

    private int errorCount; //错误次数

    private String note;   //笔记

    private int correctCount; //正确计数

    /**
     * Arguments are assigned by position with no checks. level, title_type, num and isError are
     * four consecutive ints, and practiceTimes and errorCount are two more, so a shifted argument
     * among them compiles and lands in the wrong field.
     */
    public SecondExam(Long id, String title, String selection, String desc, String answer,
                      int level, int title_type, int num, int isError, String errorTime, int isCollect,
                      String collectTime, int practiceTimes, int errorCount, String note,
                      int correctCount) {
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.desc = desc;
        this.answer = answer;
        this.level = level;
        this.title_type = title_type;
        this.num = num;
        this.isError = isError;
        this.errorTime = errorTime;
        this.isCollect = isCollect;
        this.collectTime = collectTime;
        this.practiceTimes = practiceTimes;
        this.errorCount = errorCount;
        this.note = note;
        this.correctCount = correctCount;
    }

    /**
     * Leaves every int at 0 and every String and id at null, so code reading flags such as isError
     * sees 0 until they are set.
     */
    public SecondExam() {
    }

    public String getAnswer() {
        return answer;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public String getDesc() {
        return desc;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public Long getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsError() {
        return isError;
    }

    public int getLevel() {
        return level;
    }

    public String getNote() {
        return note;
    }

    public int getNum() {
        return num;
    }

    public int getPracticeTimes() {
        return practiceTimes;
    }

    public String getSelection() {
        return selection;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_type() {
        return title_type;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * errorCount, correctCount and practiceTimes have independent setters and nothing here keeps
     * them in step, so a caller recording an attempt must update each counter it relies on.
     */
    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * isError and isCollect are ints rather than booleans, so a flag check is a numeric
     * comparison.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }


}
