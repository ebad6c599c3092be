/*
 * Pairs an int type with an update flag. The constructor takes the flag first and the type second,
 * the reverse of the field order.
 */
package com.melsaren.secondoffice.mode;

public class LiveTeacher {

    private int type;
    //是否需要更新老师信息
    private boolean isUpdate;

    public LiveTeacher(boolean isUpdate, int type) {
        this.isUpdate = isUpdate;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The isUpdate and setUpdate accessors give the bean property the name update.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
