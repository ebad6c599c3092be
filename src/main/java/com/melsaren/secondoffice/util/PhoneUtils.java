/*
 * A single static check on phone-number text.
 */
package com.melsaren.secondoffice.util;

import android.text.TextUtils;

/**
 * 手机号校验
 */
public class PhoneUtils {

    /**
     * 11位中国大陆手机号，1开头，第二位3-9
     */
    public static boolean isPhoneNumber(String phone) {
        // Null or empty text is rejected before the regex runs; 13800000000 passes, while
        // 23456789012 fails on its first digit.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
