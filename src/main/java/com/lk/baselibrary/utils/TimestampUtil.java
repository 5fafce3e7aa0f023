/*
 * Converts between Unix-second timestamps and formatted date strings, using the device clock and
 * default locale.
 */
package com.lk.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampUtil {

    public static String getTimes(double time) {
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日HH时mm分");
        // The cast drops fractions and clamps values beyond int range; multiplying by 1000L in
        // long turns seconds into milliseconds without int overflow.
        int message_time = (int) time;
        return sdr.format(new Date(message_time * 1000L));
    }

    public static double getTimeStamp(){
        // Integer division truncates the milliseconds, so 12345678 ms yields 12345.0.
        long   l   =   System.currentTimeMillis()/1000;
        return l;
    }
    /**
     * 获取当前日期，24小时制
     */
    public static String getCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return df.format(new Date());
    }
    /**
     * 获取当前日期，24小时制
     */
    public static String getChineseCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault());
        return df.format(new Date());
    }
}
