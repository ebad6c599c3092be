/*
 * Pairs a price string with a boxed discount flag, both given at construction.
 */
package com.melsaren.secondoffice.mode;

public class LiveDiscount {
    private String price;
    private Boolean isDiscount;

    public LiveDiscount(String price, Boolean isDiscount) {
        this.price = price;
        this.isDiscount = isDiscount;
    }

    /**
     * The accessors are named getDiscount and setDiscount, so bean-style tools see a property
     * called discount rather than isDiscount. The Boolean may be null.
     */
    public Boolean getDiscount() {
        return isDiscount;
    }

    public String getPrice() {
        return price;
    }

    public void setDiscount(Boolean discount) {
        isDiscount = discount;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
