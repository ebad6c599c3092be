/*
 * Lazily created singleton that remembers the last Activity passed to getInstance. Each call
 * overwrites that reference, and reset sets it back to null.
 */
package com.melsaren.secondoffice.util;

import android.app.Activity;

/**
 * 等待支付结果的页面；支付框关闭时清除
 */
public class PayResultHelper {
    private static PayResultHelper instance;
    private Activity activity;

    private PayResultHelper() {
    }

    public static PayResultHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new PayResultHelper();
        }
        instance.activity = activity;
        return instance;
    }

    public void reset() {
        activity = null;
    }
}
