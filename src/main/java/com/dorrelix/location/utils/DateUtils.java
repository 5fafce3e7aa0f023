/*
 * Converts between timestamps, date strings and display texts, and between seven-character weekday
 * bit strings and Chinese weekday labels. Timestamps passed as double seconds go through
 * stamp2Long, which yields milliseconds for Date. The message-center methods then compare that
 * time with now by separate day-of-year, month and year differences and pick a relative label from
 * them. The weekday methods map '0'/'1' strings to fixed labels or to names taken by position from
 * the week_repeat array, and getBinaryWeek parses such labels back with Monday at index 0.
 */
package com.dorrelix.location.utils;

import android.text.format.DateFormat;
import android.util.Log;

import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

//日期时间处理
public class DateUtils {
    /**
     * Inserted by getFormatWeekWithLF and removed again by getBinaryWeek, so both directions use
     * the same separator.
     */
    private static final String SEPARATOR;
    /**
     * These four labels appear in both getFormatWeekBinary and getBinaryWeek, so changing one
     * breaks the round trip between the two.
     */
    private static final String ONCE = "一次";
    private static final String WEEKEND = "周末";
    private static final String ALL_DAY = "每天";
    private static final String WEEKDAY = "周一至周五";

    static {
        // Falls back to "\n" only when the property is unset.
        SEPARATOR = System.getProperty("line.separator", "\n");
    }

    //根据时间戳返回“小时:分钟”格式的时间
    public static String getHourAndTime(double date){
        // Takes seconds, possibly fractional; stamp2Long turns them into milliseconds, and the
        // time is formatted in the default time zone.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(stamp2Long(date));
    }

    //将yyyy-MM-dd转为yyyy年MM月dd日
    public static String getFormatDate(String date) {
        String formatedDate = "";
        try {
            // parse reads only a leading match, so trailing text after yyyy-MM-dd is ignored
            // rather than failing; unparseable text is printed and the empty string returned.
            Date date1 = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).parse(date);
            formatedDate = DateFormat.format("yyyy年MM月dd日", date1).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatedDate;
    }

    //返回当前日期(字符串)yyyy-mm-dd
    public static String getCurrentDate(){
        return new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(new Date());
    }

    /**
     * Formats seconds as month, day, hour and minute in the default zone and omits the year.
     */
    public static String stamp2Time(double time) {
        long temp = stamp2Long(time);
        Date date = new Date(temp);
        return DateFormat.format("MM月dd日 HH:mm", date).toString();
    }
    public static String stamp2Date(double time) {
        long temp = stamp2Long(time);
        Date date = new Date(temp);
        return DateFormat.format("yyyy-MM-dd", date).toString();
    }

    /**
     * Formats the seconds with the US currency format, keeps the ten digits before the last
     * '.', then appends "000". For example, "$1500000000.00" gives 1500000000 and then
     * 1500000000000 ms. The fraction is dropped, and unless the '.' sits at index 11 or later the
     * result is 0.
     */
    private static long stamp2Long(double time){
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        // Without grouping, a value like 1500000000 keeps its digits contiguous instead of
        // comma-separated, which the fixed ten-character substring below relies on.
        format.setGroupingUsed(false);
        String str = format.format(time);
        // 去掉分隔符
        int index = str.lastIndexOf(".");
        // 获取小数点前的10位数字
        String t = index <11 ? "0" : str.substring(index-10, index).trim();
        Log.d("Stamp","时间戳："+t);
        return Long.parseLong(t.concat("000"));
    }

    //获取当前时间戳
    public static int getStampOfCurrentTime() {
        // Whole seconds, truncated, in the same unit getStampOfDayBegin returns, for example
        // 1500000000123 ms gives 1500000000.
        return (int) (System.currentTimeMillis() / 1000);
    }

    //根据日期获取时间戳（精确到天）
    public static long getStampOfDayBegin(String date) {
        // Returns seconds at local midnight, or 0 if parsing fails; a null date is not caught.
        long stamp = 0;
        try {
            Date date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            stamp =date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds are divided by 1000 so callers get seconds, the unit getStampApartDays and
        // getApartBetweenTwoDays work in.
        return stamp/1000;
    }

    //获取开始日期及相隔天数的相隔时间戳
    public static long getStampApartDays(String date,int apardays){
        // Adds fixed 86400-second days to local midnight of date, for example "2020-01-01" with 2
        // adds 172800; across a daylight-saving change the result is not local midnight.
        return getStampOfDayBegin(date)+apardays*86400;
    }

    //获取两个日期之间的间隔天数
    public static int getApartBetweenTwoDays(String date1,String date2){
        // Argument order does not matter, and the result is rounded to whole days, so 23 or 25
        // hours across a clock change gives 1.
        return Math.round(Math.abs(getStampOfDayBegin(date1) - getStampOfDayBegin(date2)) / 86400f);
    }

    //消息中心信息时间
    public static String getMsgCenterTime(double time){
        long temp = stamp2Long(time);
        Date msgTime = new Date(temp);
        Date currentTime = new Date();

        // The three differences come from separate calendar fields, so a message from 31 December
        // seen on 2 January has year 1 and shows "1年前" rather than a day label.
        int day = calculateDayStatus(msgTime, currentTime);
        int month = calculateMonthStatus(msgTime, currentTime);
        int year = calculateYearStatus(msgTime, currentTime);

        String result;
        if ((year == 0)){ //今年以内
            if (day == 0){//今天
                result=new SimpleDateFormat("HH:mm",Locale.getDefault()).format(msgTime);
            }else if (day == 1){//昨天
                result=new SimpleDateFormat("昨天 HH:mm",Locale.getDefault()).format(msgTime);
            }else if( day == 2){ //前天
                result=new SimpleDateFormat("前天 HH:mm",Locale.getDefault()).format(msgTime);
            }else{
                // Reached when day is 3 or more; a differing month wins even for a few days, for
                // example 30 January to 2 February gives day 3, month 1 and "1个月前".
                if (month == 0){ //今月内
                    result = day + "天前";
                }else{
                    result = month + "个月前";
                }
            }
        }else {
            result = year + "年前";
        }

        return result;
    }

    //计算年月日差异
    private static int calculateDayStatus(Date objTime, Date comparedTime){

        // Subtracts day-of-year values in the default zone, so the result is meaningful only when
        // both dates fall in the same year; callers check the year difference first.
        Calendar temp = Calendar.getInstance();
        temp.setTime(objTime);
        int objDay = temp.get(Calendar.DAY_OF_YEAR);
        temp.setTime(comparedTime);
        int comparedDay = temp.get(Calendar.DAY_OF_YEAR);

        return comparedDay-objDay;
    }

    private static int calculateMonthStatus(Date objTime, Date comparedTime){

        // Month fields run 0 to 11, so the difference lies between -11 and 11, for example March
        // against January gives 2.
        Calendar temp = Calendar.getInstance();
        temp.setTime(objTime);
        int objMonth = temp.get(Calendar.MONTH);
        temp.setTime(comparedTime);
        int comparedMonth = temp.get(Calendar.MONTH);

        return comparedMonth-objMonth;
    }

    private static int calculateYearStatus(Date objTime, Date comparedTime){

        Calendar temp = Calendar.getInstance();
        temp.setTime(objTime);
        int objYear = temp.get(Calendar.YEAR);
        temp.setTime(comparedTime);
        int comparedYear = temp.get(Calendar.YEAR);

        return comparedYear-objYear;
    }


    //地点信息消息中心时间
    public static String getLocationMsgCenterTime(double time){
        Log.d("timestamp","stamp:"+time+"");
        long temp = stamp2Long(time);
        Log.d("timestamp","time:"+temp+"");
        Date date = new Date(temp);
        Log.d("timestamp","date:"+date.getTime()+"");
        Date currentDate = new Date();
        Log.d("timestamp","currentDate:"+currentDate.getTime()+"");
        int day = calculateDayStatus(date, currentDate);
        Log.d("timestamp","dayDifference:"+day+"");
        int month = calculateMonthStatus(date, currentDate);
        Log.d("timestamp","monthDifference:"+month+"");
        int year = calculateYearStatus(date, currentDate);
        Log.d("timestamp","yearDifference:"+year+"");

        String formatTime;
        // Same-year paths for other days match getMsgCenterTime; only the same-day case differs,
        // showing elapsed hours or minutes instead of a clock time.
        if (year == 0) {
            if (day == 0) { //同一天
                // For a time earlier today, between is under 24 hours, so dayL is 0 and hour and
                // min are the whole hours and remaining minutes, for example 5400000 ms gives hour
                // 1, min 30 and "1小时前".
                long between = currentDate.getTime() - date.getTime();
                Log.d("timestamp","between:"+between+"");
                long dayL = between / (24 * 60 * 60 * 1000);
                Log.d("timestamp","day:"+dayL+"");
                long hour = (between / (60 * 60 * 1000) - dayL * 24);
                Log.d("timestamp","hour:"+hour+"");
                long min = ((between / (60 * 1000)) - dayL * 24 * 60 - hour * 60);
                Log.d("timestamp","min:"+min+"");
                //同一小时
                if (hour > 0) {
                    formatTime = hour + "小时前";
                } else {
                    if (min > 0) {
                        formatTime = min + "分钟前";
                    } else { //最后一分钟
                        formatTime = "刚刚";
                    }
                }
            } else { //同年
                if (day == 1) { //昨天
                    formatTime = new SimpleDateFormat("昨天 HH:mm",Locale.getDefault()).format(date);
                } else if (day == 2) { //前天
                    formatTime = new SimpleDateFormat("前天 HH:mm",Locale.getDefault()).format(date);
                } else {
                    if (month == 0) { //同月
                        formatTime = day+"天前";
                    } else {
                        formatTime = month + "个月前";
                    }
                }
            }
        }
        else { //不同年
            formatTime = year + "年前";
        }


        return formatTime;
    }

    //地点信息消息中心时间
    public static String getNewLocationMsgCenterTime(double time){
        long temp = stamp2Long(time);
        Date date = new Date(temp);
        Date currentDate = new Date();
        int day = calculateDayStatus(date, currentDate);
        int month = calculateMonthStatus(date, currentDate);
        int year = calculateYearStatus(date, currentDate);

        String formatTime;

        // year >= 1 means an earlier calendar year, so even a few hours across New Year show the
        // full date with year.
        if (year >= 1) {
             /*不同年
            分别显示具体年月日时分
            例如:2016年5月4日 13:56      */
            formatTime = DateFormat.format("yyyy年MM月dd日 HH:mm", date).toString();
        } else {
            // A month difference of either sign shows month, day and time without the year.
            if (month != 0) {
            /*不同1个月
            不显示年份，显示月日时分
            例5月4日 13:56。             */
                formatTime = DateFormat.format("MM月dd日 HH:mm", date).toString();
            } else {
                if (day >= 1) {
                    /*不同一天
                昨天显示昨天 时分，其余显示月日时分
                例5月4日 13:56。         */
                    if (day == 1) {
                        formatTime = "昨天 " + DateFormat.format("HH:mm", date).toString();
                    } else {
                        formatTime = DateFormat.format("MM月dd日 HH:mm", date).toString();
                    }
                } else {

                    // Here day is 0 or less; hour and min come from the elapsed milliseconds as in
                    // getLocationMsgCenterTime. With hour 0, only 2 to 59 minutes show minutes
                    // ago, so 90 seconds gives min 1 and "刚刚".
                    long between = currentDate.getTime() - date.getTime();
                    long dayL = between / (24 * 60 * 60 * 1000);
                    long hour = (between / (60 * 60 * 1000) - dayL * 24);
                    long min = ((between / (60 * 1000)) - dayL * 24 * 60 - hour * 60);

                    /*小于一天
               显示今天 时分
               例：今天 13:56。
                        小于1小时
               显示多少分钟前
               如 33分钟前。
                        刚刚
               显示刚刚   */
                    if (hour >= 1) {
                        formatTime = "今天 " + DateFormat.format("HH:mm", date).toString();
                    } else {
                        if (min >= 2 && min < 60) {
                            formatTime = min + "分钟前";
                        } else {
                            formatTime = "刚刚";
                        }

                    }

                }
            }
        }
        return formatTime;
    }

    //一位数补0
    public static String time2Str(int time) {
        // Pads single digits only, for example 7 gives "07" and 12 stays "12".
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    //二进制周转中文且不换行
    public static String getFormatWeekWithoutLF(String weekBinary) {
        return getFormatWeekBinary(weekBinary, false);
    }

    //二进制周转中文且换行
    public static String getFormatWeekWithLF(String weekBinary) {
        return getFormatWeekBinary(weekBinary, true);
    }

    //Binary to week, 二进制源String
    private static String getFormatWeekBinary(String weekBinary, boolean isLineFeed) {
        String formatWeek;
        // The four fixed patterns map straight to labels; switching on a null string throws a
        // NullPointerException.
        switch (weekBinary) {
            case "0000000":
                formatWeek = ONCE;
                break;
            case "1111111":
                formatWeek = ALL_DAY;
                break;
            case "0000011":
                formatWeek = WEEKEND;
                break;
            case "1111100":
                formatWeek = WEEKDAY;
                break;
            default:
                // Each '1' at position i appends week_repeat[i] plus a space, so "1010000" yields
                // the first and third names, each followed by a space; the input must not be
                // longer than that array.
                char[] weekBinaryChars = weekBinary.toCharArray();
                StringBuilder weekBuilder = new StringBuilder();
                String[] weekDays = UiUtils.getStringArray(MyApplication.getContext(), R.array.week_repeat);
                for (int i = 0; i < weekBinaryChars.length; i++) {
                    if ('1' == weekBinaryChars[i]) {
                        weekBuilder.append(weekDays[i]).append(" ");
                    }
                }
                // The separator goes in at character index 9 whatever word boundary that is, so
                // where the line breaks depends on the lengths of the week_repeat names.
                if (isLineFeed && 9 < weekBuilder.length()) {
                    weekBuilder.insert(9, SEPARATOR);//第10换行
                }
                formatWeek = weekBuilder.toString();
                break;
        }


        return formatWeek;
    }

    //中文周转二进制
    public static String getBinaryWeek(String week) {
        String string2Binary;
        // Text other than the four labels is split on spaces after SEPARATOR is removed, which
        // undoes the line feed added by getFormatWeekWithLF.
        switch (week) { //默认形态
            case ONCE://一次
                string2Binary = "0000000";
                break;
            case WEEKEND://周末
                string2Binary = "0000011";
                break;
            case WEEKDAY://周一至周五
                string2Binary = "1111100";
                break;
            case ALL_DAY://每天
                string2Binary = "1111111";
                break;
            default:  //文字转二进制
                char[] weekChars2Binary = new char[]{'0', '0', '0', '0', '0', '0', '0',};
                // replaceAll treats SEPARATOR as a regex; "\n" and "\r\n" contain no special
                // characters, so they match literally.
                String week2StringBinary = week.replaceAll(SEPARATOR, "");
                String[] weekStrings4Binary = week2StringBinary.split(" ");

                // Unknown tokens, including the empty one left by a trailing space, are ignored,
                // and repeated names just set the same bit again; only these exact names are
                // recognized, so a round trip works only when week_repeat uses them.
                for (String weekString4Binary : weekStrings4Binary) {
                    switch (weekString4Binary) {
                        case "周一":
                            weekChars2Binary[0] = '1';
                            break;
                        case "周二":
                            weekChars2Binary[1] = '1';
                            break;
                        case "周三":
                            weekChars2Binary[2] = '1';
                            break;
                        case "周四":
                            weekChars2Binary[3] = '1';
                            break;
                        case "周五":
                            weekChars2Binary[4] = '1';
                            break;
                        case "周六":
                            weekChars2Binary[5] = '1';
                            break;
                        case "周日":
                            weekChars2Binary[6] = '1';
                            break;
                    }
                }
                string2Binary = String.valueOf(weekChars2Binary);
                break;
        }

        return string2Binary;
    }

    //当前天
    public static String getNowDate() {
        // Same result as getCurrentDate, except the formatter takes the default locale implicitly.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    //时间戳转日期
    public static String forMat(long d) {
        // Takes milliseconds, unlike the double-seconds methods above; format(Object) accepts the
        // boxed long as a Number, for example 86400000 gives 1970-01-02 in a UTC zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(d);
    }
}
