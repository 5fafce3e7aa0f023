/*
 * Keeps seven day-of-week TextViews in step with a repeat-days string. Each view's tag holds a
 * Boolean selected flag, its background and text color show that flag, and tapping a view flips
 * it. Call setTextView first, then init, then getChoiceDatText, because init sets the tags that
 * getChoiceDatText unboxes. init turns the string into flags and getChoiceDatText builds the
 * string back, using 每天 (every day), 周末 (weekend) and 周一至周五 (Monday to Friday) as shorthands.
 */
package com.midezo.deviceinfo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

public class EditNoDisturbUtils {
    Context context;
    /**
     * Text built when all seven days are selected; getChoiceDatText compares against it to return
     * 每天.
     */
    String all_day = "周一 周二 周三 周四 周五 周六 周日";
    public String day;
    TextView day1,day2,day3,day4,day5,day6,day7;
    public  EditNoDisturbUtils(Context context){
        this.context = context;
    }
    /**
     * Needs at least seven views, Monday first; extra views are ignored.
     */
    public void setTextView(TextView...day){
        this.day1 = day[0] ;
        this.day2 = day[1] ;
        this.day3 = day[2] ;
        this.day4 = day[3] ;
        this.day5 = day[4] ;
        this.day6 = day[5] ;
        this.day7 = day[6] ;
    }

    /**
     * Shorthands are checked first, in the order 每天, 周末, 周一至周五. Otherwise a day is selected when
     * its character appears anywhere, so "周二 周四" selects only day2 and day4.
     */
    public void init(String repetition){
        boolean isMRDY = repetition.contains("每天");
        boolean isZMZNJ =repetition.contains("周末");
        boolean isWC = repetition.contains("周一至周五");

        if(isMRDY){
            setDayTextBg(day1,true);
            setDayTextBg(day2,true);
            setDayTextBg(day3,true);
            setDayTextBg(day4,true);
            setDayTextBg(day5,true);
            setDayTextBg(day6,true);
            setDayTextBg(day7,true);
        }else if(isZMZNJ){
            init(false);
            setDayTextBg(day6,true);
            setDayTextBg(day7,true);
        }else if(isWC){
            init(true);
            setDayTextBg(day6,false);
            setDayTextBg(day7,false);
        }else{
            setDayTextBg(day1,repetition.contains("一"));
            setDayTextBg(day2,repetition.contains("二"));
            setDayTextBg(day3,repetition.contains("三"));
            setDayTextBg(day4,repetition.contains("四"));
            setDayTextBg(day5,repetition.contains("五"));
            setDayTextBg(day6,repetition.contains("六"));
            setDayTextBg(day7,repetition.contains("日"));
        }
    }

    /**
     * 获取选中的Text
     * @return 返回选中的day
     */
    public String getChoiceDatText(){

        // Each tag is unboxed, so every view must already have been set through init or
        // setDayTextBg.
        day = "";
        boolean tag_1 = (boolean) day1.getTag();
        boolean tag_2 = (boolean) day2.getTag();
        boolean tag_3 = (boolean) day3.getTag();
        boolean tag_4 = (boolean) day4.getTag();
        boolean tag_5 = (boolean) day5.getTag();
        boolean tag_6 = (boolean) day6.getTag();
        boolean tag_7 = (boolean) day7.getTag();
        if(tag_1){
            day += "周一 ";
        }
        if(tag_2){
            day += "周二 ";
        }
        if(tag_3){
            day += "周三 ";
        }
        if(tag_4){
            day += "周四 ";
        }
        if(tag_5){
            day += "周五 ";
        }
        if(tag_6){
            day += "周六 ";
        }
        if(tag_7){
            day += "周日";
        }
        if(all_day.equals(day)){
            day = "每天";
        }
        // The weekday text keeps a trailing space because the 周五 append adds one; Monday to Friday
        // alone gives exactly this string.
        if(day.equals("周一 周二 周三 周四 周五 ")){
            day = "周一至周五";
        }
        if(day.equals("周六 周日")){
            day = "周末";
        }
        return day;
    }
    /**
     * Sets the flag and look for b and installs a toggle listener; calling it again on the same
     * view replaces the earlier listener.
     */
    @SuppressLint("NewApi")
    public void setDayTextBg(final TextView tv,boolean b){
        tv.setTag(b);
        tv.setBackground(context.getDrawable(b?R.drawable.shape_bg_press:R.drawable.shape_bg_nomal));
        tv.setTextColor(b?Color.WHITE:context.getResources().getColor(R.color.c_131313));
        tv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                boolean tag = (boolean) tv.getTag();
                if(tag){
                    tv.setBackground(context.getDrawable(R.drawable.shape_bg_nomal));
                    tv.setTextColor(context.getResources().getColor(R.color.c_131313));
                    tv.setTag(false);
                }else{
                    tv.setBackground(context.getDrawable(R.drawable.shape_bg_press));
                    tv.setTextColor(Color.WHITE);
                    tv.setTag(true);
                }
            }
        });
    }
    private void init(boolean b){
        setDayTextBg(day1,b);
        setDayTextBg(day2,b);
        setDayTextBg(day3,b);
        setDayTextBg(day4,b);
        setDayTextBg(day5,b);
        setDayTextBg(day6,b);
        setDayTextBg(day7,b);
    }

}
