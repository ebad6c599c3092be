/*
 * Immutable event carrying one boolean flag, which is set in the constructor and read with
 * isRefreshDynamic.
 */
package com.melsaren.secondoffice.model;

public class UpdateDynamic {

    private boolean isRefreshDynamic;

    public UpdateDynamic(boolean isRefreshDynamic) {
        this.isRefreshDynamic = isRefreshDynamic;
    }

    public boolean isRefreshDynamic() {
        return isRefreshDynamic;
    }
}
