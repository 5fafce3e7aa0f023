package com.lk.baselibrary.utils;

import android.content.Context;

/**
 * 屏幕宽高 in pixels.
 */
public class ScreenUtil {

    public static int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
