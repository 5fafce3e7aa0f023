package com.lk.chatlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels shown between chat messages.
 */
public class ChatTimeUtil {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * @param timeMillis 时间戳（毫秒）
     * @return 今天 "HH:mm"，昨天 "昨天 HH:mm"，本周内 "星期X HH:mm"，今年 "M月d日 HH:mm"，更早 "yyyy年M月d日 HH:mm"
     */
    public static String getNewChatTime(long timeMillis) {
        Date msgDate = new Date(timeMillis);
        Calendar msg = Calendar.getInstance();
        msg.setTime(msgDate);
        Calendar now = Calendar.getInstance();

        String hourMinute = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(msgDate);
        if (msg.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.getDefault()).format(msgDate);
        }
        // Whole calendar days between the two dates, not elapsed 24-hour periods.
        int dayDifference = now.get(Calendar.DAY_OF_YEAR) - msg.get(Calendar.DAY_OF_YEAR);
        if (dayDifference == 0) {
            return hourMinute;
        } else if (dayDifference == 1) {
            return "昨天 " + hourMinute;
        } else if (dayDifference > 1 && dayDifference < 7
                && msg.get(Calendar.DAY_OF_WEEK) < now.get(Calendar.DAY_OF_WEEK)) {
            return WEEK_DAYS[msg.get(Calendar.DAY_OF_WEEK) - 1] + " " + hourMinute;
        } else {
            return new SimpleDateFormat("M月d日 HH:mm", Locale.getDefault()).format(msgDate);
        }
    }
}
