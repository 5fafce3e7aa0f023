package com.lk.baselibrary.utils;

import android.content.Context;

/**
 * dp/px 转换
 */
public class PxdpUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
