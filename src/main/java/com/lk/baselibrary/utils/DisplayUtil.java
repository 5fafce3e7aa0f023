/*
 * Converts between dp and px using the display's density, and keeps screen-size statics that are
 * filled in elsewhere.
 */
package com.lk.baselibrary.utils;

import android.content.Context;

/**
 * dp/px 转换, plus the screen sizes the Application records at start.
 */
public class DisplayUtil {
    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static float screenWidthDip;
    public static float screenHightDip;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 3 dp
        // at density 1.5 is 4.5, plus 0.5 gives 5.0, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
