/*
 * Wraps a list of order rows, each holding name, price and status strings. The list and every row
 * field have getters only. price is kept as a string, so any arithmetic on it needs parsing first.
 */
package com.melsaren.secondoffice.mode;

import java.util.List;

/**
 * 我的订单列表（OrderActivity）
 */
public class Order {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested class, so rows can exist without an enclosing Order instance.
     */
    public static class DataBean {

        private String name;
        private String price;
        private String status;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }
    }
}
