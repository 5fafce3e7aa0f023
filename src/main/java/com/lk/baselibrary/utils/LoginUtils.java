/*
 * Keeps login state in the app's default SharedPreferences: which login type was used and, for
 * TYPE_QQ and TYPE_WX, when the token expires. One lazily created instance, reached through get(),
 * holds the preferences handle. setExpireTime stores an absolute expiry time, and isTokenValid
 * later compares it with the current clock.
 */
package com.lk.baselibrary.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

public class LoginUtils {

    /**
     * QQ Token过期时间
     */
    public static final String QQ_EXPIRE_TIME = "QQ_EXPIRE_TIME";

    /**
     * 微信 Token过期时间
     */
    public static final String WX_EXPIRE_TIME = "WX_EXPIRE_TIME";
    /**
     * 登录类型： 1：QQ ；2：微信
     */
    private static final String LOGIN_TYPE = "LOGIN_TYPE";
    /**
     * QQ登录类型
     */
    public static final int TYPE_QQ = 1;
    /**
     * 微信登录类型
     */
    public static final int TYPE_WX = 2;
    /**
     * IMEI登录类型
     */
    public static final int TYPE_IMEI = 3;

    /**
     * 用户手机号登录类型
     */
    public static final int TYPE_PHONE = 4;
    /**
     * 腾讯QQ APP_KEY
     */
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    /**
     * 微信 ID
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * 微信 SECRET
     */
    public static final String WX_SECRET = "YOUR_WX_SECRET";


    private LoginUtils() {
    }

    /**
     * INSTANCE is created on the first call to get(). Class initialisation guarantees that happens
     * once, even across threads.
     */
    private static class Holder {
        private static final LoginUtils INSTANCE = new LoginUtils();
    }

    public static LoginUtils get() {
        return LoginUtils.Holder.INSTANCE;
    }

    /**
     * Initialised when the instance is created, so MyApplication.getContext() must already return
     * a context by the first get() call.
     */
    private SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());

    /**
     * Only TYPE_QQ and TYPE_WX pass. Any other stored value throws NullPointerException with this
     * message, including TYPE_IMEI, TYPE_PHONE and the default 0 when no type was saved.
     */
    public int getLoginType() {
        int loginType = mSharedPreferences.getInt(LoginUtils.LOGIN_TYPE, 0);
        if (loginType != LoginUtils.TYPE_QQ && loginType != LoginUtils.TYPE_WX) {
            throw new NullPointerException("登录类型设置必须为 " + LoginUtils.TYPE_QQ + "：QQ " + "或者 " + LoginUtils.TYPE_WX + "：微信");
        }
        return mSharedPreferences.getInt(LoginUtils.LOGIN_TYPE, 0);
    }

    public void setLoginType(int loginType) {
        mSharedPreferences.edit().putInt(LoginUtils.LOGIN_TYPE, loginType).apply();
    }

    public void setExpireTime(int type, String expires_in) {
        // expires_in is in seconds and becomes an absolute time in milliseconds: "7200" saved at
        // time T gives T + 7,200,000. A non-numeric string makes parseLong throw. A type other
        // than TYPE_QQ or TYPE_WX stores nothing.
        long expireTime = System.currentTimeMillis() + Long.parseLong(expires_in) * 1000;
        if (type == LoginUtils.TYPE_QQ) {
            mSharedPreferences.edit().putLong(LoginUtils.QQ_EXPIRE_TIME, expireTime).apply();
        } else if (type == LoginUtils.TYPE_WX) {
            mSharedPreferences.edit().putLong(LoginUtils.WX_EXPIRE_TIME, expireTime).apply();
        }
    }

    public boolean isTokenValid(int type) {
        long expire_time = 0;
        if (type == LoginUtils.TYPE_QQ) {
            expire_time = mSharedPreferences.getLong(LoginUtils.QQ_EXPIRE_TIME, 0);
        } else if (type == LoginUtils.TYPE_WX) {
            expire_time = mSharedPreferences.getLong(LoginUtils.WX_EXPIRE_TIME, 0);
        }
        // Counts whole seconds left, and integer division truncates, so a token with under one
        // second left counts as expired. An unknown type or a never-set expiry reads 0, which also
        // gives false.
        long validTime = (expire_time - System.currentTimeMillis()) / 1000;
        return !(validTime <= 0);
    }

}
