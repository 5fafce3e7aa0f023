/*
 * Persists an open id and an access token as strings in the default shared preferences under fixed
 * keys, so they are shared app-wide rather than stored per device. Getters return null until the
 * matching setter has stored a value, and setters write through apply().
 */
package com.dorrelix.location.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

public class UserInfoPreference {
    private static final String KEY_OPEN_ID = "openid";
    private static final String KEY_ACCESS_TOKEN = "accesstoken";

    /**
     * Set once in the static initializer from MyApplication's context, so that context must be
     * ready before this class is first touched.
     */
    private static SharedPreferences sDefaultPreferences;

    //属性构造单例
    static {
        sDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    public static String getOpenId(){
        return sDefaultPreferences.getString(KEY_OPEN_ID,null);
    }

    public static void setOpenId(String openId){
        sDefaultPreferences.edit().putString(KEY_OPEN_ID,openId).apply();
    }

    public static String getAccessToken(){
        return sDefaultPreferences.getString(KEY_ACCESS_TOKEN,null);
    }

    public static void setAccessToken(String accessToken){
        sDefaultPreferences.edit().putString(KEY_ACCESS_TOKEN,accessToken).apply();
    }
}
