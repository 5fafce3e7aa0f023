/*
 * Thin helpers over Context that return the telephony service and this app's version name.
 */
package com.midezo.adddevice.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * 手机信息：电话服务与本应用版本名
 */
public class PhoneInfo {

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Returns an empty string when the package info cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            // Flag 0 requests the basic PackageInfo, which already includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
