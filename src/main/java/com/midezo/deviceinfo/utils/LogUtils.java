/*
 * Sends error-level messages to Logcat under one fixed tag.
 */
package com.midezo.deviceinfo.utils;

import android.util.Log;

/**
 * Log 工具类
 */
public class LogUtils {

    private static final String TAG = "watch";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
