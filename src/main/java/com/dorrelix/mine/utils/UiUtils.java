/*
 * Reads string resources through the application context from MyApplication, so callers need no
 * Context of their own.
 */
package com.dorrelix.mine.utils;

import android.support.annotation.StringRes;

import com.lk.baselibrary.MyApplication;

/**
 * 界面相关的工具方法
 */
public class UiUtils {

    /**
     * 读取字符串资源
     */
    public static String getString(@StringRes int resId) {
        return MyApplication.getContext().getResources().getString(resId);
    }
}
