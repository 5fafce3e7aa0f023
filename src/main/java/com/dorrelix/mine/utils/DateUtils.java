/*
 * Converts between compact yyyyMMdd strings, epoch-second stamps and display text in the device's
 * default time zone and locale. The stamp formatters pass a double through stamp2Long, which turns
 * whole seconds into milliseconds; getMsgCenterTime builds relative labels by comparing calendar
 * fields with now, and getStampOfDayBegin feeds getQuery's gte/lte stamp range.
 */
package com.dorrelix.mine.utils;

import android.text.format.DateFormat;

import com.lk.baselibrary.utils.LogUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Returns an empty string when the input does not parse as yyyyMMdd; the stack trace is
     * printed.
     */
    public static String getFormatDate(String date) {
        String targetDate = "";
        try {
            Date dt = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date);
            targetDate = DateFormat.format("yyyy年MM月dd日", dt).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return targetDate;
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    /**
     * The stamp is in seconds and only its whole-second part is used, e.g. 1500000000.75 shows the
     * minute containing second 1500000000.
     */
    public static String stamp2Time(double stamp) {
        long time = stamp2Long(stamp);
        Date date = new Date(time);
        return DateFormat.format("HH:mm", date).toString();
    }

    public static String stamp2Date(double stamp) {
        long time = stamp2Long(stamp);
        Date date = new Date(time);
        return DateFormat.format("yyyy年MM月dd日", date).toString();
    }

    private static long stamp2Long(double stamp) {
        // Formats as US currency, e.g. 1500000000.5 becomes "$1500000000.50", so the decimal point
        // sits at index 11 exactly when there are ten integer digits.
        NumberFormat numberInstance = NumberFormat.getCurrencyInstance(Locale.US);
        numberInstance.setGroupingUsed(false);
        String numstr = numberInstance.format(stamp);
        int lastIndex = numstr.lastIndexOf(".");
        String stampStr;
        // Fewer than ten integer digits yield 0, the epoch; otherwise the ten digits before the
        // point are kept, e.g. "$1500000000.50" gives substring(1, 11) = "1500000000".
        if (lastIndex < 11) {
            stampStr = "0";
        } else
            stampStr = numstr.substring(lastIndex - 10, lastIndex).trim();
        LogUtil.d("时间戳：" + stampStr);
        // Appending three zeros turns seconds into milliseconds without arithmetic: "1500000000"
        // becomes 1500000000000.
        return Long.parseLong(stampStr.concat("000"));
    }

    public static int getStampOfCurrentTime() {
        // Integer division drops the milliseconds before the cast.
        return ((int) (System.currentTimeMillis() / 1000));
    }

    public static float getStampOfDayBegin(String dateAsString) {
        float dayBeginStamp = 0;
        try {
            Date date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(dateAsString);
            // Local midnight of the given day in milliseconds; on a parse failure it stays 0, so
            // the method returns 0.
            dayBeginStamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dayBeginStamp / 1000;
    }

    /**
     * Builds a range filter on the stamp field, e.g. begin 10.0 and end 20.0 give {"stamp":
     * {"gte": 10.0, "lte": 20.0}}.
     */
    public static String getQuery(float beginStamp, float endStamp) {
        StringBuilder query = new StringBuilder();
        query.append("{\"stamp\": {\"gte\": ")
                .append(beginStamp)
                .append(", \"lte\": ")
                .append(endStamp).append("}}");
        return query.toString();
    }

    public static String getMsgCenterTime(double stamp) {
        long time = stamp2Long(stamp);
        Date target = new Date(time);
        Date compare = new Date();
        // All three differences subtract raw calendar fields of the target from those of the
        // current time, not elapsed time.
        int dayStatus = calculateDayStatus(target, compare);
        int monthStatus = calculateMonthStatus(target, compare);
        int yearStatus = calculateYearStatus(target, compare);
        String targetTime = null;
        // Within the same year, day differences 0, 1 and 2 give a clock time, a yesterday prefix
        // or a day-before prefix; larger gaps in the same month give the day count (5 gives
        // "5天前"), otherwise the month difference. A different year gives only the year difference.
        if (yearStatus == 0) {
            if (dayStatus == 0) {
                targetTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(target);
            } else if (dayStatus == 1) {
                targetTime = new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(target);
            } else if (dayStatus == 2) {
                targetTime = new SimpleDateFormat("前天 HH:mm", Locale.getDefault()).format(target);
            } else if (monthStatus == 0) {
                targetTime = dayStatus + "天前";
            } else {
                targetTime = monthStatus + "个月前";
            }
        } else {
            targetTime = yearStatus + "年前";
        }
        return targetTime;
    }

    private static int calculateYearStatus(Date target, Date compare) {
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(target);
        int targetYear = targetCalendar.get(Calendar.YEAR);
        Calendar compareCalendar = Calendar.getInstance();
        compareCalendar.setTime(compare);
        int compareYear = compareCalendar.get(Calendar.YEAR);
        return compareYear - targetYear;
    }

    private static int calculateMonthStatus(Date target, Date compare) {
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(target);
        int targetMonth = targetCalendar.get(Calendar.MONTH);
        Calendar compareCalendar = Calendar.getInstance();
        compareCalendar.setTime(compare);
        int compareMonth = compareCalendar.get(Calendar.MONTH);
        return compareMonth - targetMonth;
    }

    private static int calculateDayStatus(Date target, Date compare) {
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(target);
        int targetDay = targetCalendar.get(Calendar.DAY_OF_YEAR);
        Calendar compareCalendar = Calendar.getInstance();
        compareCalendar.setTime(compare);
        int compareDay = compareCalendar.get(Calendar.DAY_OF_YEAR);

        //0今天 1昨天 2前天
        return compareDay - targetDay;
    }
}
