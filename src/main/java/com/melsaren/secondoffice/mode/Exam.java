/*
 * Extends SecondExam with the parsed option list and the current answer used while answering. The
 * constructor passes its first sixteen arguments to SecondExam unchanged and keeps only
 * selectionInfos itself.
 */
package com.melsaren.secondoffice.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 做题时的一道题：数据库中的题目加上解析好的选项和当前所选（selectPos[0]，0 为未作答）
 */
public class Exam extends SecondExam implements Serializable {

    private List<SelectionInfo> selectionInfos;
    /**
     * Each instance starts with its own one-element array, so marking one question never changes
     * another. setSelectPos replaces the reference rather than copying the array.
     */
    private Integer[] selectPos = new Integer[]{0};

    public Exam(Long id, String title, String selection, String desc, String answer,
                int level, int title_type, int num, int isError, String errorTime, int isCollect,
                String collectTime, int practiceTimes, int errorCount, String note,
                int correctCount, List<SelectionInfo> selectionInfos) {
        super(id, title, selection, desc, answer, level, title_type, num, isError, errorTime, isCollect,
                collectTime, practiceTimes, errorCount, note, correctCount);
        this.selectionInfos = selectionInfos;
    }

    public List<SelectionInfo> getSelectionInfos() {
        return selectionInfos;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
