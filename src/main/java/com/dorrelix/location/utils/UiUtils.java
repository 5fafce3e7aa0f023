package com.dorrelix.location.utils;

import com.lk.baselibrary.MyApplication;

/**
 * 尺寸换算
 */
public class UiUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(int dp) {
        float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dp(int px) {
        float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
