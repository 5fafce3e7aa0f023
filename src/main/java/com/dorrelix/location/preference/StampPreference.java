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
     * Both stamps are stored per IMEI as floats and read back as 0 until something is saved, so 0
     * means unset.
     */
    public static float getStartStamp(String imei) {
        return sDefaultPreferences.getFloat(imei + KEY_START_STAMP, 0F);
    }

    public static void setStartStamp(String imei, float start) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        sDefaultPreferences.edit().putFloat(imei + KEY_START_STAMP, start).apply();
    }

    public static float getEndStamp(String imei) {
        return sDefaultPreferences.getFloat(imei + KEY_END_STAMP, 0F);
    }

    public static void setEndStamp(String imei, float end) {
        sDefaultPreferences.edit().putFloat(imei + KEY_END_STAMP, end).apply();
    }
}
