/*
 * Holds three strings, two titles and a description, all set together by the constructor.
 */
package com.melsaren.secondoffice.mode;

public class ReceiveBean {
    private String receiveTitle;
    private String receiveTitle2;
    private String receiveDesc;

    /**
     * All three parameters are String, so a swapped argument compiles silently. The order is
     * receiveTitle, receiveTitle2, receiveDesc, and none of them is checked for null.
     */
    public ReceiveBean(String receiveTitle, String receiveTitle2, String receiveDesc) {
        this.receiveTitle = receiveTitle;
        this.receiveTitle2 = receiveTitle2;
        this.receiveDesc = receiveDesc;
    }

    public String getReceiveDesc() {
        return receiveDesc;
    }

    public String getReceiveTitle() {
        return receiveTitle;
    }

    public String getReceiveTitle2() {
        return receiveTitle2;
    }

    public void setReceiveDesc(String receiveDesc) {
        this.receiveDesc = receiveDesc;
    }

    public void setReceiveTitle(String receiveTitle) {
        this.receiveTitle = receiveTitle;
    }

    public void setReceiveTitle2(String receiveTitle2) {
        this.receiveTitle2 = receiveTitle2;
    }
}
