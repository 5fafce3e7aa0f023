/*
 * Wraps android.util.Log so that each call writes only when ApkUtils reports a debug build. The
 * check is made again on every call, using the application context. The overloads without a tag
 * log under the fixed tag "TAG".
 */
package com.lk.baselibrary.utils;

import android.util.Log;

import com.lk.baselibrary.MyApplication;

public class LogUtil {

    /**
     * Tag for the one-argument overloads, so their output is filtered in logcat under "TAG".
     */
    private static final String TAG = "TAG";

    public static void e(String tag, String msg) {
        // In a non-debug build the caller still builds the message string, but it is never
        // written.
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.v(tag, msg);
        }
    }

    /**
     * Same debug check as the two-argument forms, with the tag fixed to TAG.
     */
    public static void e(String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.e(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.w(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.v(TAG, msg);
        }
    }

}
