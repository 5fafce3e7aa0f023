package com.dorrelix.location.utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

//日期时间处理
public class Date2Utils {
    private static final String SEPARATOR;
    private static final String ONCE = "一次";
    private static final String WEEKEND = "周末";
    private static final String ALL_DAY = "每天";
    private static final String WEEKDAY = "周一至周五";

    static {
        SEPARATOR = System.getProperty("line.separator", "\n");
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
        // Expects seven '0'/'1' characters, Monday first and Sunday last, matching getBinaryWeek;
        // null throws. Four fixed patterns map to short labels.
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
                char[] weekBinaryChars = weekBinary.toCharArray();
                StringBuilder weekBuilder = new StringBuilder();
                // Entry i labels day i, so the array needs as many entries as the input has
                // characters.
                String[] weekDays = UI2Utils.getStringArray(MyApplication.getContext(), R.array.week_repeat);
                for (int i = 0; i < weekBinaryChars.length; i++) {
                    if ('1' == weekBinaryChars[i]) {
                        // Each chosen day is followed by a space, so the result ends with one.
                        weekBuilder.append(weekDays[i]).append(" ");
                    }
                }
                // The break goes after the ninth character. With two-character labels that falls
                // after the third day, e.g. "周一 周二 周三 " and then the rest.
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
                // replaceAll reads SEPARATOR as a regex, and this strips the break added by
                // getFormatWeekWithLF. Unknown words are ignored, so unrecognised text yields
                // "0000000".
                String week2StringBinary = week.replaceAll(SEPARATOR, "");
                String[] weekStrings4Binary = week2StringBinary.split(" ");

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

    //一位数补0
    public static String time2Str(int time) {
        // Negative input also gets the prefix: -5 gives "0-5".
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    //当前天
    public static String getNowDate() {
        // Uses the device's default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    //时间戳转日期
    public static String forMat(long d) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(d);
    }
}
