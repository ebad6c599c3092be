/*
 * Compares server timestamps by parsing each into epoch milliseconds. A fresh SimpleDateFormat is
 * created on every call, so no formatter state is shared between threads.
 */
package com.melsaren.secondoffice.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器时间（yyyy-MM-dd HH:mm:ss）的比较
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static long parse(String time) {
        try {
            Date date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
            // Unparseable text counts as 0, the epoch. It therefore compares as earlier than any
            // valid time and makes a difference very large, instead of throwing.
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * time 晚于 other
     */
    public static boolean isAfter(String time, String other) {
        return parse(time) > parse(other);
    }

    /**
     * time 不早于 other
     */
    public static boolean isOnOrAfter(String time, String other) {
        return parse(time) >= parse(other);
    }

    /**
     * 从 from 到 to 的整秒数
     */
    public static String getTimeDifference(String from, String to) {
        // Integer division truncates toward zero: 90500 ms becomes 90, and a to earlier than from
        // gives a negative count such as -90.
        return String.valueOf((parse(to) - parse(from)) / 1000);
    }
}
