/*
 * Describes one product as a flat set of fields: identity and type, display data such as the
 * cover, name, labels and teacher details, count and time values, and price text. There is no
 * constructor or logic, so every int starts at 0 and every reference at null until a setter fills
 * it.
 */
package com.melsaren.secondoffice.mode;

import java.util.List;

public class Product {


    private String cover;
    private int id;
    private int type;
    private String name;
    /**
     * The list is stored and returned by reference, so getLabel hands out the same list and adding
     * to it changes this product. It is null until setLabel runs.
     */
    private List<String> label;
    private String teacherName;
    private String teacherPic;
    private int unit;
    private int num;
    private int deadline;
    /**
     * isDiscounts is an int, not a boolean, so a flag check is a numeric comparison, and an unset
     * product reads 0.
     */
    private int isDiscounts;
    /**
     * price and sum are kept as strings, so totals or comparisons need parsing by the caller, and
     * their format is whatever the source supplied.
     */
    private String price;
    private String sum;
    private int classHour;
    private String evaluate;
    /**
     * discountId defaults to 0 when unset, the same value an explicit 0 would give.
     */
    private int discountId;
    /**
     * startTime and stopTime are plain strings with no parsing or ordering check here, so any pair
     * of values is accepted as given.
     */
    private String startTime;
    private String stopTime;

    public int getClassHour() {
        return classHour;
    }

    public String getCover() {
        return cover;
    }

    public int getDeadline() {
        return deadline;
    }

    public int getDiscountId() {
        return discountId;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public int getId() {
        return id;
    }

    public int getIsDiscounts() {
        return isDiscounts;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getSum() {
        return sum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public int getType() {
        return type;
    }

    public int getUnit() {
        return unit;
    }

    public void setClassHour(int classHour) {
        this.classHour = classHour;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDiscounts(int isDiscounts) {
        this.isDiscounts = isDiscounts;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
