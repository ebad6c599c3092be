/*
 * Static checks on the device's current default network. Each public method gets the active
 * NetworkInfo from ConnectivityManager through one private helper and returns false when there is
 * none, so a device with no active network gives false rather than an exception.
 */
package com.melsaren.secondoffice.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils   {
    /**
     * 获取活动网络信息
     * @param context 上下文
     * @return NetworkInfo
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 判断手机是否有可用网络连接
     * @param context 上下文
     */
    public static  boolean isNetworkAvailable(Context context)
    {
        NetworkInfo info = getActiveNetworkInfo(context);
        // isAvailable reports whether connectivity is possible on that network, not that a
        // connection is already made.
        return info != null && info.isAvailable();
    }

    /**
     * 判断当前网络是否是WIFI
     * @param context 上下文
     */
    public static  boolean isWifiConnected(Context context)
    {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only the active network's type is checked, so with Wi-Fi and mobile both up this
        // reflects whichever one the system made the default.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 判断当前网络是否是移动数据
     * @param context 上下文
     */
    public static  boolean isMobileConnected(Context context)
    {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

}
