/*
 * Carries two booleans, a refresh flag and a days-update flag.
 */
package com.melsaren.secondoffice.mode;

public class RefreshRecord {

    private boolean isRefresh;
    private boolean isUpdateDays;

    /**
     * Sets only isRefresh, so isUpdateDays stays false until setUpdateDays is called. The no-arg
     * constructor leaves both flags false.
     */
    public RefreshRecord(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isUpdateDays() {
        return isUpdateDays;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setUpdateDays(boolean updateDays) {
        isUpdateDays = updateDays;
    }

    public RefreshRecord() {
    }
}
