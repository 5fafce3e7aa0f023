/*
 * Writes info and error messages to Logcat under one tag. String.valueOf prints a null message as
 * "null".
 */
package com.yd.config.utils;

import android.util.Log;

public class LogcatUtil {
    private static final String TAG = "YdSdk";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
