/*
 * Reads this app's PackageInfo and checks another package's version code through PackageManager.
 * getPackageInfo returns null when the lookup throws. The version helpers read their fields
 * directly from that result.
 */
package com.melsaren.secondoffice.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }


    /**
     * 判断指定包中versionCode 是否不为1
     */
    public static boolean checkVersionNotOne(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean isVersionNotOne = false;
        try {
            // A package that is not installed throws NameNotFoundException and yields false. An
            // installed package yields true unless its versionCode is exactly 1.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo.versionCode != 1) {
                isVersionNotOne = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            isVersionNotOne = false;
        }
        return isVersionNotOne;
    }
}
