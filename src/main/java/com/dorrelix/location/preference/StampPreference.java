/*
 * Stores a start and an end timestamp per IMEI as longs in the default shared preferences, each
 * keyed by the IMEI followed by its own fixed suffix, so the two values stay apart for the same
 * device. The preferences object is fetched once in the static block from MyApplication's context.
 */
package com.dorrelix.location.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

//时间戳工具类
public class StampPreference {
    private static final String KEY_START_STAMP = "KEY_START_STAMP";
    private static final String KEY_END_STAMP = "KEY_END_STAMP";
    private static SharedPreferences sDefaultPreferences;

    //属性构造单例
    static {
        sDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    /**
     * Both stamps are stored per IMEI as longs and read back as 0 until something is saved, so 0
     * means unset.
     */
    public static long getStartStamp(String imei) {
        return sDefaultPreferences.getLong(imei + KEY_START_STAMP, 0L);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a
     * following getStartStamp already sees the new value.
     */
    public static void setStartStamp(String imei, long start) {
        sDefaultPreferences.edit().putLong(imei + KEY_START_STAMP, start).apply();
    }

    public static long getEndStamp(String imei) {
        return sDefaultPreferences.getLong(imei + KEY_END_STAMP, 0L);
    }

    public static void setEndStamp(String imei, long end) {
        sDefaultPreferences.edit().putLong(imei + KEY_END_STAMP, end).apply();
    }
}
