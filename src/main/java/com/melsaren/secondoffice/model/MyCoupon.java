/*
 * Read-only coupon with an int id and name, sum and stopTime strings. sum and stopTime stay
 * strings, so comparing them numerically or by date needs parsing first.
 */
package com.melsaren.secondoffice.model;

/**
 * 我的优惠券
 */
public class MyCoupon {

    private int id;
    private String name;
    private String sum;
    private String stopTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getSum() {
        return sum;
    }
}
