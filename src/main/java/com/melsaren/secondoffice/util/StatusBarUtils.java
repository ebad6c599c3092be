/*
 * Adjusts the Activity window's status bar; each change applies only from its API level upward.
 * setStatusBar applies the transparent layout before the dark icons. The order matters: the first
 * call replaces every visibility flag, while the second reads the current flags and keeps them.
 */
package com.melsaren.secondoffice.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // FLAG_TRANSLUCENT_STATUS has to be cleared, and DRAWS_SYSTEM_BAR_BACKGROUNDS set,
            // before setStatusBarColor takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // This replaces all system UI flags, dropping any set earlier, the light-status-bar
            // bit included.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * dark 为 true 时状态栏图标为深色
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        // Light status-bar icons need API 23; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Read-modify-write keeps the other visibility flags; only the light-status-bar bit is
            // set or cleared.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * 默认状态栏：透明且图标为深色
     */
    public static void setStatusBar(Activity activity) {
        setTranslucentStatusBar(activity);
        setStatusBarDarkMode(activity, true);
    }
}
