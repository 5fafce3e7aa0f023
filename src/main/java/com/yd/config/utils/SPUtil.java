/*
 * Reads and writes string and boolean values in a private preferences file. The file is reached
 * through the Context held by ConfigManager, which must be initialised first.
 */
package com.yd.config.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yd.config.ConfigManager;

/**
 * SDK 自己的 SharedPreferences 存储
 */
public class SPUtil {
    private static final String SP_NAME = "yd_sdk_config";
    private static SPUtil instance;

    public static SPUtil getInstance() {
        if (instance == null) {
            synchronized (SPUtil.class) {
                instance = new SPUtil();
            }
        }
        return instance;
    }

    /**
     * The preferences object is fetched on each call rather than cached, and the platform returns
     * the same instance for a given name.
     */
    private SharedPreferences getSp() {
        return ConfigManager.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but reads made right afterwards already see the
        // new value in memory.
        getSp().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return getSp().getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
