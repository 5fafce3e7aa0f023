/*
 * Keeps one date string per IMEI in the app's default shared preferences, keyed by the IMEI
 * followed by a fixed suffix. The static block fetches the preferences once from MyApplication's
 * context, so that context must exist before the class is first used.
 */
package com.dorrelix.location.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

//日期工具类
public class DatePreference {
    private static final String KEY_LATEST_AMOUNT_DATE = "KEY_LATEST_AMOUNT_DATE";
    private static SharedPreferences sDefaultPreferences;

    //属性构造单例
    static {
        sDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    /**
     * Returns null until a date has been saved for this IMEI.
     */
    public static String getLatestAmountDate(String imei) {
        return sDefaultPreferences.getString(imei + KEY_LATEST_AMOUNT_DATE, null);
    }

    public static void setLatestAmountDate(String imei, String date) {
        sDefaultPreferences.edit().putString(imei + KEY_LATEST_AMOUNT_DATE, date).apply();
    }
}
