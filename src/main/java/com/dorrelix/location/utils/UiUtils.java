/*
 * Converts between dp and px using the application context's screen density. It also reads string
 * arrays from resources.
 */
package com.dorrelix.location.utils;

import android.content.Context;
import android.support.annotation.ArrayRes;

import com.lk.baselibrary.MyApplication;

/**
 * 尺寸换算，资源读取
 */
public class UiUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(int dp) {
        float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value. For 3 dp at density 1.5: 4.5
        // + 0.5 = 5.0, giving 5, where plain truncation would give 4.
        return (int) (dp * density + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dp(int px) {
        float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        // Same rounding. For 5 px at density 1.5: 3.33 + 0.5 = 3.83, which casts to 3.
        return (int) (px / density + 0.5f);
    }

    /**
     * 读取字符串数组资源
     */
    public static String[] getStringArray(Context context, @ArrayRes int resId) {
        return context.getResources().getStringArray(resId);
    }
}
