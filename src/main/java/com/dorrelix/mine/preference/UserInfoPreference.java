/*
 * Stores and reads the signed-in user's open id and access token as strings in the app's default
 * SharedPreferences, through static methods that all share one preferences instance.
 */
package com.dorrelix.mine.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

public class UserInfoPreference {
    private static final String KEY_OPEN_ID = "openid";
    private static final String KEY_ACCESS_TOKEN = "accesstoken";

    /**
     * Resolved when the class is first loaded, so MyApplication.getContext() must already return a
     * context before any method here is called.
     */
    private static SharedPreferences sDefaultPreferences =
            PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());

    public static String getOpenId() {
        // Returns null when no open id has been saved; getAccessToken behaves the same for the
        // token.
        return sDefaultPreferences.getString(KEY_OPEN_ID, null);
    }

    public static void setOpenId(String openId) {
        sDefaultPreferences.edit().putString(KEY_OPEN_ID, openId).apply();
    }

    public static String getAccessToken() {
        return sDefaultPreferences.getString(KEY_ACCESS_TOKEN, null);
    }

    public static void setAccessToken(String accessToken) {
        sDefaultPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }
}
