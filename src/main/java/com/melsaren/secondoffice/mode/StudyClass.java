/*
 * Mutable record with a title string, a number string, an int difficulty, an int type and a list
 * of further StudyClass items. The list lets one instance hold others as children, so the data can
 * nest to any depth.
 */
package com.melsaren.secondoffice.mode;

import java.util.List;

public class StudyClass {
    private String titleStr;
    private String numStr;
    private int difficulty;
    private int type;
    private List<StudyClass> dataLsit;

    /**
     * type stays 0 and dataLsit stays null.
     */
    public StudyClass(String titleStr, String numStr, int difficulty) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
    }

    /**
     * Returns null for instances built by either of the first two constructors unless setDataLsit
     * has run.
     */
    public List<StudyClass> getDataLsit() {
        return dataLsit;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getNumStr() {
        return numStr;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public int getType() {
        return type;
    }

    public void setDataLsit(List<StudyClass> dataLsit) {
        this.dataLsit = dataLsit;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setNumStr(String numStr) {
        this.numStr = numStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * dataLsit stays null, so callers reading getDataLsit must handle null.
     */
    public StudyClass(String titleStr, String numStr, int difficulty, int type) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
        this.type = type;

    }

    /**
     * type stays 0. The list is stored by reference, not copied, so later edits by the caller show
     * through this object.
     */
    public StudyClass(String titleStr, String numStr, int difficulty, List<StudyClass> dataLsit) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;

        this.dataLsit = dataLsit;
    }
}
