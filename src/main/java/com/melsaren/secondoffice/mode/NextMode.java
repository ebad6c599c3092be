/*
 * Holds two booleans, isNextMode and isRight. Both are fixed at construction in that order and can
 * be changed through setters.
 */
package com.melsaren.secondoffice.mode;

public class NextMode {
    private boolean isNextMode;
    private boolean isRight;

    public NextMode(boolean isNextMode, boolean isRight) {
        this.isNextMode = isNextMode;
        this.isRight = isRight;
    }

    /**
     * Bean-style property names from these accessors are nextMode and right, not the field names.
     */
    public boolean isNextMode() {
        return isNextMode;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setNextMode(boolean nextMode) {
        isNextMode = nextMode;
    }

    public void setRight(boolean right) {
        isRight = right;
    }
}
