/*
 * Date helpers that use the default locale and time zone. They format today as a day string, parse
 * it back to midnight and compare two dates.
 */
package com.yd.config.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * 当天日期，如 2020-05-01
     */
    public static String getCurrentTimeByDay() {
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * 当天零点
     */
    public static Date getNowDate() {
        try {
            // Going through the day string drops the time of day, so 15:30 on a day becomes 00:00
            // on that day.
            return pStringToDate(getCurrentTimeByDay(), DAY_PATTERN);
        } catch (ParseException e) {
            // Falls back to the current moment, not midnight.
            return new Date();
        }
    }

    public static Date pStringToDate(String str, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
    }

    /**
     * date1 是否晚于 date2
     */
    public static boolean bjDate(Date date1, Date date2) {
        // The comparison is strict, so equal instants give false.
        return date1.getTime() > date2.getTime();
    }
}
