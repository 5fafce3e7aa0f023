/*
 * Turns seven day-of-week TextViews into toggles. Each view stores its selected state as a Boolean
 * tag, and its background and text colour follow that tag. Call setTextView first, then init with
 * a repetition text to set every tag. Only after that can getChoiceDatText or getPostDate run,
 * because both unbox every tag. getChoiceDatText turns the selection back into text of the same
 * form, and getPostDate encodes it as seven 0/1 characters, Monday first.
 */
package com.dorrelix.location.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorrelix.location.R;

public class EditNoDisturbUtils {
    Context context;
    TextView day1;
    TextView day2;
    TextView day3;
    TextView day4;
    TextView day5;
    TextView day6;
    TextView day7;
    /**
     * Holds the last text built by getChoiceDatText, overwritten on each call.
     */
    public String day;
    /**
     * Exactly the text getChoiceDatText builds when all seven days are selected, used to collapse
     * that case to 每天.
     */
    String all_day = "周一 周二 周三 周四 周五 周六 周日";

    public EditNoDisturbUtils(Context context) {
        this.context = context;
    }

    /**
     * Expects views in Monday-to-Sunday order; fewer than seven throws
     * ArrayIndexOutOfBoundsException, and any beyond seven are ignored.
     */
    public void setTextView(TextView... day) {
        this.day1 = day[0];
        this.day2 = day[1];
        this.day3 = day[2];
        this.day4 = day[3];
        this.day5 = day[4];
        this.day6 = day[5];
        this.day7 = day[6];

    }

    /**
     * Keywords are checked in a fixed order (每天, then 周末, then 周一至周五) before falling back to
     * single characters. For example, "周一 周三" matches no keyword, so it selects day1 through 一 and
     * day3 through 三 and clears the rest.
     */
    public void init(String repetition) {
        boolean everyDay = repetition.contains("每天");
        boolean weekend = repetition.contains("周末");
        boolean mondayToFriday = repetition.contains("周一至周五");

        if (everyDay) {
            this.setDayTextBg(day1, true);
            this.setDayTextBg(day2, true);
            this.setDayTextBg(day3, true);
            this.setDayTextBg(day4, true);
            this.setDayTextBg(day5, true);
            this.setDayTextBg(day6, true);
            this.setDayTextBg(day7,true);
        } else if (weekend) {
            // Clears all seven days first, then selects Saturday and Sunday, so no earlier
            // selection survives.
            init(false);
            this.setDayTextBg(day6, true);
            this.setDayTextBg(day7, true);
        } else if (mondayToFriday) {
            // Selects all seven days, then clears the two weekend days.
            init(true);
            this.setDayTextBg(day6, false);
            this.setDayTextBg(day7, false);
        } else {
            // Each day is matched by its numeral character alone, so that character anywhere in
            // the text selects the day; 周日 selects day7 through 日.
            this.setDayTextBg(day1, repetition.contains("一"));
            this.setDayTextBg(day2, repetition.contains("二"));
            this.setDayTextBg(day3, repetition.contains("三"));
            this.setDayTextBg(day4, repetition.contains("四"));
            this.setDayTextBg(day5, repetition.contains("五"));
            this.setDayTextBg(day6, repetition.contains("六"));
            this.setDayTextBg(day7, repetition.contains("日"));
        }
    }

    public String getChoiceDatText() {

        day = "";
        // A view whose tag was never set by setDayTextBg has a null tag, and unboxing it throws
        // NullPointerException.
        boolean day1 = (boolean) this.day1.getTag();
        boolean day2 = (boolean) this.day2.getTag();
        boolean day3 = (boolean) this.day3.getTag();
        boolean day4 = (boolean) this.day4.getTag();
        boolean day5 = (boolean) this.day5.getTag();
        boolean day6 = (boolean) this.day6.getTag();
        boolean day7 = (boolean) this.day7.getTag();
        if (day1)
            day += "周一 ";
        if (day2)
            day += "周二 ";
        if (day3)
            day += "周三 ";
        if (day4)
            day += "周四 ";
        if (day5)
            day += "周五 ";
        if (day6)
            day += "周六 ";
        // Sunday is added without a trailing space, so an all-days selection equals all_day
        // exactly. A Monday-to-Friday selection keeps its trailing space, which is why the literal
        // below ends in a space.
        if (day7)
            day += "周日";

        // Only these three exact strings are collapsed into keywords. For example, Monday and
        // Wednesday alone give "周一 周三 " with a trailing space, which is returned as is.
        if (all_day.equals(day))
            day = "每天";
        if (day.equals("周一 周二 周三 周四 周五 "))
            day = "周一至周五";
        if (day.equals("周六 周日"))
            day = "周末";
        return day;
    }


    @SuppressLint("NewApi")
    public void setDayTextBg(final TextView tv, boolean b) {
        // The tag is the only selection state that the getters read; the drawables and colours
        // just mirror it.
        tv.setTag(b);
        tv.setBackground(context.getDrawable(b ? R.drawable.shape_bg_press : R.drawable.shape_bg_nomal));
        tv.setTextColor(b ? Color.WHITE : context.getResources().getColor(R.color.c_131313));
        // Each call installs a new listener, replacing any earlier one. A tap flips the tag and
        // the look together, so user taps change what the getters return.
        tv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                boolean tag = (boolean) tv.getTag();
                if (tag) {
                    tv.setBackground(context.getDrawable(R.drawable.shape_bg_nomal));
                    tv.setTextColor(context.getResources().getColor(R.color.c_131313));
                    tv.setTag(false);
                } else {
                    tv.setBackground(context.getDrawable(R.drawable.shape_bg_press));
                    tv.setTextColor(Color.WHITE);
                    tv.setTag(true);
                }
            }
        });
    }

    /**
     * Private overload that sets all seven days to the same state; the public init uses it for the
     * weekend and weekday cases.
     */
    private void init(boolean b) {
        this.setDayTextBg(day1, b);
        this.setDayTextBg(day2, b);
        this.setDayTextBg(day3, b);
        this.setDayTextBg(day4, b);
        this.setDayTextBg(day5, b);
        this.setDayTextBg(day6, b);
        this.setDayTextBg(day7, b);
    }

    /**
     * Position i holds 1 when day i+1 is selected, Monday first. For example, a Monday-to-Friday
     * selection gives "1111100" and no selection gives "0000000".
     */
    public String getPostDate() {
        StringBuilder sb = new StringBuilder();
        boolean day1 = (boolean) this.day1.getTag();
        boolean day2 = (boolean) this.day2.getTag();
        boolean day3 = (boolean) this.day3.getTag();
        boolean day4 = (boolean) this.day4.getTag();
        boolean day5 = (boolean) this.day5.getTag();
        boolean day6 = (boolean) this.day6.getTag();
        boolean day7 = (boolean) this.day7.getTag();
        if (day1)
            sb.append("1");
        else
            sb.append("0");
        if (day2)
            sb.append("1");
        else
            sb.append("0");
        if (day3)
            sb.append("1");
        else
            sb.append("0");
        if (day4)
            sb.append("1");
        else
            sb.append("0");
        if (day5)
            sb.append("1");
        else
            sb.append("0");
        if (day6)
            sb.append("1");
        else
            sb.append("0");
        if (day7)
            sb.append("1");
        else
            sb.append("0");
        return sb.toString();
    }


}
