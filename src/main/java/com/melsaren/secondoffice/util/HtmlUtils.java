package com.melsaren.secondoffice.util;

import android.text.Html;

/**
 * HTML 文本处理
 */
public class HtmlUtils {

    /**
     * 把 &amp; 等实体还原成字符
     */
    public static String unescape(String text) {
        return Html.fromHtml(text).toString();
    }

    /**
     * 解析文字的换行转成 HTML 换行
     */
    public static String formatDesc(String desc) {
        return desc.replace("\n", "<br>");
    }
}
