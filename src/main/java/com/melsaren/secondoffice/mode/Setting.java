/*
 * Holds app and account settings as plain fields: the question-bank level and mode, several int
 * flags, a remaining count, expiry text, codes, share and comment settings, and an amount. There
 * is no constructor or logic, so every int reads 0 and every string reads null until a setter is
 * called.
 */
package com.melsaren.secondoffice.mode;

public class Setting {
    private int level; //题库level
    private int mode;  //模式 1 为答题模式 2为背题模式
    /**
     * Like the other is-prefixed fields here, isComputer is an int, so on and off states are
     * compared as numbers.
     */
    private int isComputer;
    private int isLimit; //是否限时
    private int times;   //练习或者考试剩余次数
    private int isCheck;    //是否开启签到
    /**
     * The expiry is kept as text with no parsing here, so any date comparison must parse it first.
     */
    private String endDateStr;  //会员的过期时间
    private String activationCode; //激活码
    private String commentRate; //好评率
    private int isShowComputerAlert; //用户是不是第一次选择设置电脑选项
    private int isTaobao;

    private String shareUrl; //分享出去页面的链接

    private String officialName;//公众号的名字

    private int isOpenComent;// 是否开启评论

    /**
     * This field is an int, so it holds only whole amounts.
     */
    private int money;//分享赠送的钱数

    public String getActivationCode() {
        return activationCode;
    }

    public String getCommentRate() {
        return commentRate;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsComputer() {
        return isComputer;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsOpenComent() {
        return isOpenComent;
    }

    public int getIsShowComputerAlert() {
        return isShowComputerAlert;
    }

    public int getIsTaobao() {
        return isTaobao;
    }

    public int getLevel() {
        return level;
    }

    public int getMode() {
        return mode;
    }

    public int getMoney() {
        return money;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getTimes() {
        return times;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setCommentRate(String commentRate) {
        this.commentRate = commentRate;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsComputer(int isComputer) {
        this.isComputer = isComputer;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public void setIsOpenComent(int isOpenComent) {
        this.isOpenComent = isOpenComent;
    }

    public void setIsShowComputerAlert(int isShowComputerAlert) {
        this.isShowComputerAlert = isShowComputerAlert;
    }

    public void setIsTaobao(int isTaobao) {
        this.isTaobao = isTaobao;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Only the values 1 and 2 are described for mode, but the setter stores any int without
     * checking it.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Stores the value as given. Lowering the remaining count, and deciding what reaching 0 means,
     * is left to callers.
     */
    public void setTimes(int times) {
        this.times = times;
    }
}
