/*
 * Converts between compact yyyyMMdd date strings, second-based timestamps and display text in
 * Chinese date patterns, and builds a relative "time ago" label for a message center. Most
 * timestamp methods first pass the double through stamp2Long, which turns seconds into
 * milliseconds by slicing text rather than by arithmetic. They then format the result with
 * Android's DateFormat or with a default-locale SimpleDateFormat. getMsgCenterTime compares
 * calendar fields through the three private calculate helpers, checking the year first. All
 * methods are static and keep no state.
 */
package com.midezo.deviceinfo.utils;

import android.text.format.DateFormat;

import com.lk.baselibrary.utils.LogUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * 根据字符串格式的日期返回格式化时间
     *
     * @param date 日期字符串
     * @return 格式化时间
     */
    public static String getFormatDate(String date) {
        // Stays empty when the input does not parse as yyyyMMdd, so callers get "" instead of an
        // exception.
        String formatDate = "";
        try {
            Date mDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date);
            formatDate = DateFormat.format("yyyy年MM月dd日", mDate).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    public static String getCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * Returns only the 24-hour clock time; the date part of the stamp is dropped.
     */
    public static String stamp2Time(double itemStamp) {
        long stamp = stamp2Long(itemStamp);
        Date date = new Date(stamp);

        return DateFormat.format("HH:mm", date).toString();
    }

    /**
     * 根据时间戳返回到"yyyy年MM月dd日"的格式的日期
     *
     * @param itemStamp 时间戳
     * @return 格式化后的日期字符串
     */
    public static String stamp2Date(double itemStamp) {
        long stamp = stamp2Long(itemStamp);
        Date date = new Date(stamp);

        return DateFormat.format("yyyy年MM月dd日", date).toString();
    }

    public static String stamp2DateandTime(double itemStamp) {
        long stamp = stamp2Long(itemStamp);
        Date date = new Date(stamp);

        return DateFormat.format("yyyy年MM月dd日 HH:mm:ss", date).toString();
    }

    /**
     * Same pattern as stamp2DateandTime, but formatted by SimpleDateFormat with the default locale
     * instead of Android's DateFormat.
     */
    public static String stampToDateandTime(double itemStamp) {
        long stamp = stamp2Long(itemStamp);
        Date date = new Date(stamp);
        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    public static long stamp2Long(double itemStamp) {

        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        //不使用分组分隔符
        format.setGroupingUsed(false);
        // US currency text always has two decimals, e.g. 1600000000.5 becomes "$1600000000.50";
        // the leading "$" is why ten seconds digits put the dot at index 11.
        String strTime = format.format(itemStamp);

        // 取小数点前的10位秒数，再转换为毫秒
        int len = strTime.lastIndexOf(".");
        // Fewer than ten integer digits yields 0 ms, while larger values keep only the last ten
        // digits before the dot.
        if (len < 11) {
            strTime = "0";
        } else {
            strTime = strTime.substring(len - 10, len).trim();
        }
        LogUtil.d("时间戳：" + strTime);
        // Appending three zeros multiplies by 1000, e.g. "1600000000" parses to 1600000000000 ms.
        return Long.parseLong(strTime.concat("000"));
    }

    /**
     * 获取当前时间戳  秒
     */
    public static int getStampOfCurrentTime() {
        // Integer division drops the milliseconds, and the int cast holds second values up to
        // Integer.MAX_VALUE.
        long s = System.currentTimeMillis() / 1000;
        return (int) s;
    }

    /**
     * Returns local midnight of a yyyyMMdd date in seconds, as a float; an unparseable date
     * returns 0.
     */
    public static float getStampOfDayBegin(String date) {
        float stamp = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            Date date1 = format.parse(date);
            stamp = date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stamp / 1000;
    }

    /**
     * Builds a JSON range filter on a "stamp" field, inclusive at both ends, from the text form of
     * the two floats.
     */
    public static String getQuery(float beginStamp, float fromDate) {
        return "{\"stamp\": {\"gte\": " + String.valueOf(beginStamp) + ", \"lte\": " + String.valueOf(fromDate) + "}}";
    }

    /**
     * @param stamp 时间戳（秒）
     */
    public static String getMsgCenterTime(double stamp) {
        // The comparisons below use calendar fields of the default local calendar, not elapsed
        // time.
        long mTime = DateFormatUtils.stamp2Long(stamp);
        final Date mMsgTime = new Date(mTime);
        final Date mCurrentTime = new Date();
        int dayDifference = calculateDayStatus(mMsgTime, mCurrentTime);
        int monthDifference = calculateMonthStatus(mMsgTime, mCurrentTime);
        int yearDifference = calculateYearStatus(mMsgTime, mCurrentTime);
        // The year is checked first because a day-of-year difference only has meaning within one
        // calendar year.
        if (yearDifference == 0) {
            if (dayDifference == 0) {
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mMsgTime);
            } else if (dayDifference == 1) {
                return new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(mMsgTime);
            } else if (dayDifference == 2) {
                return new SimpleDateFormat("前天 HH:mm", Locale.getDefault()).format(mMsgTime);
            } else if (monthDifference == 0) {
                // Reached for three or more days apart within the same month, e.g. day 5 against
                // day 12 gives "7天前".
                return dayDifference + "天前";
            } else {
                // Across months the label counts month fields, so March 20 against April 2 of the
                // same year gives "1个月前".
                return monthDifference + "个月前";
            }
        } else {
            return yearDifference + "年前";
        }

    }

    /**
     * Subtracts year fields only, so December 31 against January 1 of the next year already counts
     * as 1.
     */
    private static int calculateYearStatus(Date tarDate, Date comDate) {
        Calendar tarCalendar = Calendar.getInstance();
        tarCalendar.setTime(tarDate);
        int tarYear = tarCalendar.get(Calendar.YEAR);
        Calendar comCalendar = Calendar.getInstance();
        comCalendar.setTime(comDate);
        int comYear = comCalendar.get(Calendar.YEAR);
        return comYear - tarYear;
    }

    /**
     * Uses the zero-based Calendar.MONTH; it is only read in the branch where both dates share a
     * year.
     */
    private static int calculateMonthStatus(Date tarDate, Date comDate) {
        Calendar tarCalendar = Calendar.getInstance();
        tarCalendar.setTime(tarDate);
        int tarMonth = tarCalendar.get(Calendar.MONTH);
        Calendar comCalendar = Calendar.getInstance();
        comCalendar.setTime(comDate);
        int comMonth = comCalendar.get(Calendar.MONTH);
        return comMonth - tarMonth;
    }

    /**
     * A DAY_OF_YEAR difference, which has meaning only when both dates fall in the same year.
     */
    private static int calculateDayStatus(Date tarDate, Date comDate) {
        Calendar tarCalendar = Calendar.getInstance();
        tarCalendar.setTime(tarDate);
        int tarDay = tarCalendar.get(Calendar.DAY_OF_YEAR);
        Calendar comCalendar = Calendar.getInstance();
        comCalendar.setTime(comDate);
        int comDay = comCalendar.get(Calendar.DAY_OF_YEAR);
        return comDay - tarDay;
    }

}
