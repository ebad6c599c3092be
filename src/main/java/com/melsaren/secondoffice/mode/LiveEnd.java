/*
 * Wraps a single liveState boolean that is set at construction and read back through isLiveState.
 */
package com.melsaren.secondoffice.mode;

public class LiveEnd {
    private boolean liveState;

    public LiveEnd(boolean liveState) {
        this.liveState = liveState;
    }

    public boolean isLiveState() {
        return liveState;
    }

    public void setLiveState(boolean liveState) {
        this.liveState = liveState;
    }
}
