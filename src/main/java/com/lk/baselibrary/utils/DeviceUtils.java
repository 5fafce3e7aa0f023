/*
 * Gives the OS release, the phone brand and a device identifier for crash reports. The identifier
 * is the IMEI from TelephonyManager when that call works, else ANDROID_ID.
 */
package com.lk.baselibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 手机信息 for crash reports.
 */
public class DeviceUtils {

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * The IMEI when the phone permission is granted, otherwise the ANDROID_ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Throws SecurityException when the phone permission is missing, and may also
                // return null. Both cases fall through to ANDROID_ID below.
                deviceId = tm.getDeviceId();
            }
        } catch (Exception e) {
            LogUtil.d("DeviceUtils", "getDeviceId: " + e.getMessage());
        }
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
}
