package com.lk.baselibrary.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

/**
 * Values kept in the app's default SharedPreferences, e.g. "firstUse".
 */
public class PreferencesUtils {

    private static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }
}
