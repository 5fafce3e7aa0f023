/*
 * Translates between a seven-character repetition mask and display text, where index 0 is Monday
 * and index 6 is Sunday, as getBinaryByWeekDay sets them. Whole-week patterns map to fixed labels,
 * and other masks become a list of day names. Parsing splits such a list back into bits. Day names
 * come from Android string arrays read through the application context.
 */
package com.midezo.deviceinfo.utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;

public class DateRepetitionUtil {

    /**
     * Only the every-day, weekend and no-repeat masks get labels from repetition_item; "1111100"
     * falls through to the day list.
     */
    public static String getRepetitionItemByBinary(String binary) {
        String[] items = UIUtils.getStringArray(MyApplication.getContext(), R.array.repetition_item);
        switch (binary) {
            case "1111111":
                return items[0];
            case "0000011":
                return items[1];

            case "0000000":
                return items[2];

            default:
                return getWeekDays(binary);
        }
    }

    private static String getWeekDays(String day) {
        String[] daysArray = UIUtils.getStringArray(MyApplication.getContext(), R.array.week_day);
        char[] chars = day.toCharArray();
        String temp;
        String weekDays = "";
        // Each '1' appends the week_day entry at the same index, followed by a space.
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '1') {
                temp = daysArray[i] + " ";
                weekDays += temp;

                // With three-character names like those parsed below, length 12 is reached after
                // the third day, so that trailing space becomes a line break.
                if (weekDays.length() == 12) {
                    weekDays = weekDays.substring(0, weekDays.length() - 1);
                    weekDays += System.getProperty("line.separator", "\n");
                }
            }
        }
        // Drops the last trailing space.
        return weekDays.substring(0, weekDays.length() - 1);
    }

    public static String getBinaryByRepetition(String repetition) {
        switch (repetition) {

            case "一次":
                return "0000000";

            // An empty repetition text is treated as Monday to Friday.
            case "":
            case "周一至周五":
                return "1111100";

            case "周末":
                return "0000011";

            case "每天":
                return "1111111";

            default:
                return getBinaryByWeekDay(repetition);
        }
    }

    private static String getBinaryByWeekDay(String repetition) {
        char[] tempChars = new char[]{'0', '0', '0', '0', '0', '0', '0'};
        String _repetition;
        // Line breaks that getWeekDays inserts become spaces, so the split below sees one day per
        // token.
        if (repetition.contains("\n")) {
             _repetition = repetition.replace("\n", " ");
        }else {
            _repetition = repetition;
        }
        String[] dayArray = _repetition.split(" ");
        // Unknown tokens are ignored and a repeated name sets the same bit again, e.g. "星期一 星期三"
        // gives "1010000".
        for (String day : dayArray) {
            switch (day) {
                case "星期一":
                    tempChars[0] = '1';
                    break;
                case "星期二":
                    tempChars[1] = '1';
                    break;

                case "星期三":
                    tempChars[2] = '1';
                    break;

                case "星期四":
                    tempChars[3] = '1';
                    break;
                case "星期五":
                    tempChars[4] = '1';
                    break;
                case "星期六":
                    tempChars[5] = '1';
                    break;

                case "星期日":
                    tempChars[6] = '1';
                    break;
            }
        }
        //把自定义的输出字符串转换为String并输出
        return String.valueOf(tempChars);
    }

}
