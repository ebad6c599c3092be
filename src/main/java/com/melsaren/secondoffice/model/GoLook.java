/*
 * Wraps one boolean, isGo, set on construction and changeable through setGo.
 */
package com.melsaren.secondoffice.model;

public class GoLook {
    private boolean isGo;

    public GoLook(boolean isGo) {
        this.isGo = isGo;
    }

    public boolean isGo() {
        return isGo;
    }

    public void setGo(boolean go) {
        isGo = go;
    }
}
