package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lk.baselibrary.MyApplication;

/**
 * Static SharedPreferences access for values that need no injected helper, in the shared
 * "watch_sp" file.
 */
public class SpUtils {

    private static final String SP_NAME = "watch_sp";

    private static SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }
}
