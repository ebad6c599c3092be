/*
 * Immutable event holding one boolean set at construction. isSuccessful reports it, and the value
 * cannot change afterwards.
 */
package com.melsaren.secondoffice.mode;

/**
 * 登录状态改变（登录、修改资料、退出或被挤下线）后发出的事件
 */
public class LoginSuccessInfo {

    private boolean isSuccessful;

    public LoginSuccessInfo(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }
}
