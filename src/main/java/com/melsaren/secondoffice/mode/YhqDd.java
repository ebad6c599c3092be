/*
 * Mutable holder of an int accountNum and an int money, strings for phone, vipTime and outOfDate,
 * and a raw List for title. Only the implicit constructor exists, so every field starts at 0 or
 * null.
 */
package com.melsaren.secondoffice.mode;

import java.util.List;

public class YhqDd {

    private int accountNum;
    private String outOfDate;
    private String phone;
    private String vipTime;
    /**
     * money is an int, so only whole numbers can be held.
     */
    private int money;
    /**
     * Raw List type: elements come back as Object, so readers must cast them, and the compiler
     * checks no element type.
     */
    private List title;

    public int getAccountNum() {
        return accountNum;
    }

    public int getMoney() {
        return money;
    }

    public String getOutOfDate() {
        return outOfDate;
    }

    public String getPhone() {
        return phone;
    }

    public List getTitle() {
        return title;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOutOfDate(String outOfDate) {
        this.outOfDate = outOfDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(List title) {
        this.title = title;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }
}
