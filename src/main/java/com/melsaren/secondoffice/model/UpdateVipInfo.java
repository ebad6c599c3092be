/*
 * Wraps one boolean that is set in the constructor and read through isUpdate.
 */
package com.melsaren.secondoffice.model;

public class UpdateVipInfo {

    private boolean isUpdate;

    public UpdateVipInfo(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }
}
