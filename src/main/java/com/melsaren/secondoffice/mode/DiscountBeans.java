/*
 * Read-only coupon data with an int id, an int type and a String sum. Only getters are declared.
 */
package com.melsaren.secondoffice.mode;

/**
 * 启动时推送的优惠券
 */
public class DiscountBeans {

    private int id;
    private int type;
    private String sum;

    public int getId() {
        return id;
    }

    public String getSum() {
        return sum;
    }

    public int getType() {
        return type;
    }
}
