/*
 * Converts between the same seven-character day mask, with index 0 as Monday, and short display
 * text using the 周 names, with an option to break the list onto two lines. getFormatWeekBinary
 * does mask-to-text for both public wrappers. getBinaryWeek reverses it, stripping the inserted
 * separator before splitting on spaces. The remaining methods format the current date, epoch
 * milliseconds or a two-digit number.
 */
package com.midezo.deviceinfo.utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * These four labels are emitted for whole-week patterns and matched as switch cases in
     * getBinaryWeek, so both directions depend on them staying identical.
     */
    private static final String ONCE = "一次";
    private static final String WEEKEND = "周末";
    private static final String WEEKDAY = "周一至周五";
    private static final String ALL_DAY = "每天";
    /**
     * Used both to insert and to strip the line break; it falls back to "\n" if the property is
     * absent.
     */
    private static final String SEPARATOR = System.getProperty("line.separator", "\n");

    public static String getFormatWeekWithoutLF(String weekBinary) {
        return getFormatWeekBinary(weekBinary, false);
    }

    public static String getFormatWeekWithLF(String weekBinary) {
        return getFormatWeekBinary(weekBinary, true);
    }

    private static String getFormatWeekBinary(String weekBinary, boolean isLineFeed) {
        String mFormatWeekBinary = "";
        switch (weekBinary) {
            case "0000011":
                mFormatWeekBinary = WEEKEND;
                break;
            case "0000000":
                mFormatWeekBinary = ONCE;
                break;
            case "1111100":
                mFormatWeekBinary = WEEKDAY;
                break;
            case "1111111":
                mFormatWeekBinary = ALL_DAY;
                break;
            default:
                // Each selected day appends its week_repeat name plus a space, and the last
                // trailing space is kept.
                char[] weekBinaryChars = weekBinary.toCharArray();
                StringBuilder weekBuilder = new StringBuilder();
                String[] weekDays = UIUtils.getStringArray(MyApplication.getContext(), R.array.week_repeat);
                for (int i = 0; i < weekBinaryChars.length; i++) {
                    if ('1' == weekBinaryChars[i]) {
                        weekBuilder.append(weekDays[i]);
                        weekBuilder.append(" ");
                    }
                }
                // With two-character names the cut at index 9 falls right after the third day:
                // "1101011" gives "周一 周二 周四 ", then "周六 周日 " on the next line.
                if (isLineFeed && 9 < weekBuilder.length()) {
                    weekBuilder.insert(9, SEPARATOR);
                }
                mFormatWeekBinary = weekBuilder.toString();
        }
        return mFormatWeekBinary;
    }

    public static String getBinaryWeek(String week) {
        String mFormatWeekBinary = "";
        switch (week) {
            case WEEKEND:
                mFormatWeekBinary = "0000011";
                break;
            case ONCE:
                mFormatWeekBinary = "0000000";
                break;
            case WEEKDAY:
                mFormatWeekBinary = "1111100";
                break;
            case ALL_DAY:
                mFormatWeekBinary = "1111111";
                break;
            default:
                // Removing the separator rejoins the two lines, because the third name already
                // ends in a space; split drops the trailing empty token.
                String[] weekDays = week.replaceAll(SEPARATOR, "").split(" ");
                char[] cs = {'0', '0', '0', '0', '0', '0', '0'};
                for (String day : weekDays) {
                    switch (day) {
                        case "周一":
                            cs[0] = '1';
                            break;
                        case "周二":
                            cs[1] = '1';
                            break;

                        case "周三":
                            cs[2] = '1';
                            break;

                        case "周四":
                            cs[3] = '1';
                            break;
                        case "周五":
                            cs[4] = '1';
                            break;
                        case "周六":
                            cs[5] = '1';
                            break;

                        case "周日":
                            cs[6] = '1';
                            break;
                    }
                }
                // Tokens other than 周一 to 周日 leave their bit at '0'.
                mFormatWeekBinary = String.valueOf(cs);
                //把自定义的输出字符串转换为String并输出
        }
        return mFormatWeekBinary;
    }

    /**
     * Pads 0 to 9 to two digits, e.g. 7 becomes "07".
     */
    public static String time2Str(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    /**
     * 获得当前日期的字符串格式
     *
     * @return 返回当前日期 格式为 yyyy-MM-dd
     */
    public static String getNowDate() {
        // The formatter uses the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /*
     * 将时间戳转换为日期
     */
    public static String forMat(long s) {
        // The long is read as epoch milliseconds and shown in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(s);
    }

    public static String forMatToTraffic(long s) {
        // Month/day and 24-hour time, without the year.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm");
        return formatter.format(s);
    }

}
