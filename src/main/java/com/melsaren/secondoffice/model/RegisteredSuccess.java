/*
 * Immutable event pairing a success flag with a phone string. Both are set in the constructor and
 * read back through getters only.
 */
package com.melsaren.secondoffice.model;

/**
 * 注册或找回密码成功后发出的事件，带上手机号回填到登录页
 */
public class RegisteredSuccess {

    private boolean success;
    private String phone;

    public RegisteredSuccess(boolean success, String phone) {
        this.success = success;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSuccess() {
        return success;
    }
}
