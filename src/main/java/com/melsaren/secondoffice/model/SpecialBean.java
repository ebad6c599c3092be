/*
 * Adds a read-only now string to Product and inherits everything else from Product unchanged.
 */
package com.melsaren.secondoffice.model;

import com.melsaren.secondoffice.mode.Product;

/**
 * 课程商品，比 Product 多了服务器当前时间 now，用来判断优惠是否在有效期内
 */
public class SpecialBean extends Product {

    private String now;

    public String getNow() {
        return now;
    }
}
