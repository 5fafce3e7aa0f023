package com.lk.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储工具 (file "watch_sp"): account, password, openid, accesstoken, ad config and
 * other flags. init returns a helper over the same file each time.
 */
public class SpHelper {

    private static final String SP_NAME = "watch_sp";

    private final SharedPreferences sp;

    private SpHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpHelper init(Context context) {
        return new SpHelper(context);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * A value stored as the text "true"/"false" is read as that boolean, since "open_ad" is written
     * both ways (SplashPresenter as boolean, MainPresenter as text).
     */
    public boolean getBoolean(String key, boolean defValue) {
        Object value = sp.getAll().get(key);
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return sp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
