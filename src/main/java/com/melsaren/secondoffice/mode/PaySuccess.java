/*
 * Wraps one int value passed to the constructor. Bean-style tools treat isSuccss, spelled as it
 * stands, as the property name.
 */
package com.melsaren.secondoffice.mode;

public class PaySuccess {
    private int isSuccss;

    public PaySuccess(int isSuccss) {
        this.isSuccss = isSuccss;
    }

    public int getIsSuccss() {
        return isSuccss;
    }

    public void setIsSuccss(int isSuccss) {
        this.isSuccss = isSuccss;
    }
}
