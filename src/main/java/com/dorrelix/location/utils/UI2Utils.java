package com.dorrelix.location.utils;

import android.content.Context;
import android.support.annotation.ArrayRes;

/**
 * 资源读取
 */
public class UI2Utils {

    /**
     * 读取字符串数组资源
     */
    public static String[] getStringArray(Context context, @ArrayRes int resId) {
        return context.getResources().getStringArray(resId);
    }
}
