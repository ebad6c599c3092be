/*
 * Immutable event carrying one boolean exit flag, which is set in the constructor and read with
 * isExit.
 */
package com.melsaren.secondoffice.mode;

public class ExitEvent {

    private boolean isExit;

    public ExitEvent(boolean isExit) {
        this.isExit = isExit;
    }

    public boolean isExit() {
        return isExit;
    }
}
