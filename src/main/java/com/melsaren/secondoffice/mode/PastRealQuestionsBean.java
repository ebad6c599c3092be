/*
 * Holds three display strings, a top title, a count string and a number string, all set at
 * construction.
 */
package com.melsaren.secondoffice.mode;

public class PastRealQuestionsBean {

    private String topTitle;
    private String pastRealQuestionsNumStr;

    /**
     * num is text rather than an int, so callers that need arithmetic on it must parse it.
     */
    private String num;

    /**
     * All the parameters are String, so passing them in the wrong order compiles without error.
     * Keep the order topTitle, pastRealQuestionsNumStr, num.
     */
    public PastRealQuestionsBean(String topTitle, String pastRealQuestionsNumStr, String num) {
        this.topTitle = topTitle;
        this.pastRealQuestionsNumStr = pastRealQuestionsNumStr;
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public String getPastRealQuestionsNumStr() {
        return pastRealQuestionsNumStr;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPastRealQuestionsNumStr(String pastRealQuestionsNumStr) {
        this.pastRealQuestionsNumStr = pastRealQuestionsNumStr;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }
}
