package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储工具。Uses the same "watch_sp" file as com.lk.baselibrary.utils.SpHelper,
 * so both see the same openid, accesstoken and account values. init must run once before
 * getInstance.
 */
public class SpHelper {

    private static final String SP_NAME = "watch_sp";

    private static SpHelper sInstance;

    private final SharedPreferences sp;

    private SpHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpHelper init(Context context) {
        if (sInstance == null) {
            sInstance = new SpHelper(context);
        }
        return sInstance;
    }

    public static SpHelper getInstance() {
        return sInstance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
