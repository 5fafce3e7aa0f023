/*
 * Binds seven day TextViews, Monday to Sunday, to a reminder's repeat setting and reads that
 * setting back. Each view's tag holds a Boolean selected flag, which setDayTextBg sets and the
 * view's click listener flips. init turns a day string into those flags, and getChoiceDatText
 * turns the flags back into a string. init must run after setTextView and before getChoiceDatText,
 * because an unset tag is null and unboxing it throws.
 */
package com.midezo.deviceinfo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

public class AddVoiceRemindUtils {
    TextView day1, day2, day3, day4, day5, day6, day7;
    /**
     * Exactly what getChoiceDatText builds when all seven days are selected, so the comparison
     * turns that case into 每天.
     */
    String all_day = "星期一 星期二 星期三 星期四 星期五 星期六 星期日";
    Context context;

    public AddVoiceRemindUtils(Context context) {
        this.context = context;
    }

    /**
     * Needs at least seven views in Monday-to-Sunday order; extra views are ignored.
     */
    public void setTextView(TextView... tv) {
        this.day1 = tv[0];
        this.day2 = tv[1];
        this.day3 = tv[2];
        this.day4 = tv[3];
        this.day5 = tv[4];
        this.day6 = tv[5];
        this.day7 = tv[6];
    }

    public void init(String day) {
        boolean isAll_day = day.contains("每天");
        if (isAll_day) {
            setDayTextBg(day1, true);
            setDayTextBg(day2, true);
            setDayTextBg(day3, true);
            setDayTextBg(day4, true);
            setDayTextBg(day5, true);
            setDayTextBg(day6, true);
            setDayTextBg(day7, true);
        } else if (day.equals("周末")) {
            setDayTextBg(day1, false);
            setDayTextBg(day2, false);
            setDayTextBg(day3, false);
            setDayTextBg(day4, false);
            setDayTextBg(day5, false);
            setDayTextBg(day6, true);
            setDayTextBg(day7, true);
        } else if (day.equals("一次")) {
            setDayTextBg(day1, true);
            setDayTextBg(day2, true);
            setDayTextBg(day3, true);
            setDayTextBg(day4, true);
            setDayTextBg(day5, true);
            setDayTextBg(day6, false);
            setDayTextBg(day7, false);
        } else {
            setDayTextBg(day1, day.contains("一"));
            setDayTextBg(day2, day.contains("二"));
            setDayTextBg(day3, day.contains("三"));
            setDayTextBg(day4, day.contains("四"));
            setDayTextBg(day5, day.contains("五"));
            setDayTextBg(day6, day.contains("六"));
            setDayTextBg(day7, day.contains("日"));
        }
    }

    public String day;

    public String getChoiceDatText() {
        // Each day except Sunday is appended with a trailing space, so Monday to Saturday gives a
        // string ending in a space, and no selection gives an empty string.
        day = "";
        boolean d1 = (boolean) day1.getTag();
        boolean d2 = (boolean) day2.getTag();
        boolean d3 = (boolean) day3.getTag();
        boolean d4 = (boolean) day4.getTag();
        boolean d5 = (boolean) day5.getTag();
        boolean d6 = (boolean) day6.getTag();
        boolean d7 = (boolean) day7.getTag();

        if (d1) {
            day = day + "星期一 ";
        }
        if (d2) {
            day = day + "星期二 ";
        }
        if (d3) {
            day = day + "星期三 ";
        }
        if (d4) {
            day = day + "星期四 ";
        }
        if (d5) {
            day = day + "星期五 ";
        }
        if (d6) {
            day = day + "星期六 ";
        }
        if (d7) {
            day = day + "星期日";
        }
        if (all_day.equals(day)) {
            day = "每天";
        }

        return day;

    }

    @SuppressLint("NewApi")
    public void setDayTextBg(final TextView tv, boolean isPress) {
        // The tag is the only record of selection; both getChoiceDatText and the click listener
        // read it.
        tv.setTag(isPress);
        Drawable drawable = context.getDrawable(
                isPress ? R.drawable.shape_bg_press : R.drawable.shape_bg_nomal);
        tv.setBackground(drawable);
        tv.setTextColor(isPress ? Color.WHITE : context.getResources().getColor(R.color.c_131313));
        // Each call installs a fresh listener that replaces any earlier one, so repeated init
        // calls do not stack toggles.
        tv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                boolean isPress = (boolean) tv.getTag();
                // 切换选中效果
                Drawable drawable = null;
                if (isPress) {
                    drawable = context.getDrawable(R.drawable.shape_bg_nomal);
                    tv.setBackground(drawable);
                    tv.setTextColor(context.getResources().getColor(R.color.c_131313));
                    tv.setTag(false);
                } else {
                    drawable = context.getDrawable(R.drawable.shape_bg_press);
                    tv.setBackground(drawable);
                    tv.setTextColor(Color.WHITE);
                    tv.setTag(true);
                }
            }
        });
    }

}
