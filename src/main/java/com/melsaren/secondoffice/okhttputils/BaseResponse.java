/*
 * Generic envelope for server replies. The payload type T is chosen for each call, for example
 * BaseResponse<UserInfo> or BaseResponse<String> in DialogUtils2.
 */
package com.melsaren.secondoffice.okhttputils;

/**
 * 服务器返回的外层结构：status 为 200 表示成功，info 为提示信息，data 为数据
 */
public class BaseResponse<T> {

    private int status;
    private String info;
    private T data;

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == 200;
    }
}
