/*
 * Pairs a title with a list of ExamVideoMode items, both set once in the constructor. Only the
 * list has a getter, so the title cannot be read back through this class.
 */
package com.melsaren.secondoffice.mode;

import java.util.List;

/**
 * 一组历年真题视频
 */
public class ComplexMode {

    private String title;
    private List<ExamVideoMode> data;

    public ComplexMode(String title, List<ExamVideoMode> data) {
        this.title = title;
        this.data = data;
    }

    public List<ExamVideoMode> getData() {
        return data;
    }
}
