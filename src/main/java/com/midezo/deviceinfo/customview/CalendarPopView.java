/*
 * Full-width popup that shows a month calendar with left and right arrows and a year-month header
 * kept in step with the calendar. Arrow clicks move the calendar one month and then decide whether
 * the right arrow may still be used, comparing the shown month with the moment the popup was built
 * so paging never passes the current month. Any touch that reaches the content view closes the
 * popup. Day clicks go straight to the listener passed in, and setLimit hands the calendar an
 * earliest allowed day.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.utils.ScreenUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历弹出来的PopView
 */

public class CalendarPopView extends PopupWindow implements View.OnClickListener, View.OnTouchListener {
    ImageView calendarLeft;
    ImageView calendarRight;
    TextView calendarCenter;
    private CalendarView calendar;
    /**
     * Captured once in the constructor and used as "now" for every arrow decision, so a popup kept
     * open across a month change still judges against the month it was created in.
     */
    Date date;
    public CalendarPopView(Context context,CalendarView.OnItemClickListener listener) {
        // The inflated layout becomes the content view, sized to the phone width and as tall as
        // its contents need.
        super(LayoutInflater.from(context).inflate(R.layout.view_caleander, null), ScreenUtil.getPhoneWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.MyPopwindowCenter);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // The content view's own touch listener closes the popup (see onTouch); taps on child
        // views that handle their own clicks, such as the arrows, are consumed by them first.
        getContentView().setOnTouchListener(this);
        date=new Date();
        calendarCenter= getContentView().findViewById(R.id.calendarCenter);
        calendarLeft= getContentView().findViewById(R.id.calendarLeft);
        calendarRight= getContentView().findViewById(R.id.calendarRight);
        calendar= getContentView().findViewById(R.id.calendar);
        calendarLeft.setOnClickListener(this);
        calendarRight.setOnClickListener(this);
        calendar.setOnItemClickListener(listener);
        // The header starts from the calendar's own initial month and is refreshed after every
        // arrow step.
        calendarCenter.setText(calendar.getYearAndmonth());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.calendarLeft) {
            calendar.clickLeftMonth();
            calendarCenter.setText(calendar.getYearAndmonth());
            // Date.getYear() counts years since 1900, so adding 1900 gives the calendar year; an
            // earlier year always re-enables the right arrow, and in the current year it stays
            // usable only while the shown month is below Date.getMonth(), which is zero-based.
            if (calendar.getYear() < (date.getYear() + 1900)) {
                calendarRight.setVisibility(View.VISIBLE);
                calendarRight.setEnabled(true);
            } else if (calendar.getYear() == (date.getYear() + 1900)) {
                if (calendar.getmonth() < date.getMonth()) {
                    calendarRight.setVisibility(View.VISIBLE);
                    calendarRight.setEnabled(true);
                } else {
                    calendarRight.setVisibility(View.INVISIBLE);
                    calendarRight.setEnabled(false);
                }
            } else {
                calendarRight.setVisibility(View.INVISIBLE);
                calendarRight.setEnabled(false);
            }
        } else if (id == R.id.calendarRight) {
            calendar.clickRightMonth();
            calendarCenter.setText(calendar.getYearAndmonth());
            // After stepping forward the rule mirrors the left branch: a later year or a month at
            // or past the current one hides and disables the right arrow, so the user cannot page
            // beyond the present.
            if (calendar.getYear() > (date.getYear() + 1900)) {
                calendarRight.setVisibility(View.INVISIBLE);
                calendarRight.setEnabled(false);
            } else if (calendar.getYear() == (date.getYear() + 1900)) {
                if (calendar.getmonth() >= date.getMonth()) {
                    calendarRight.setVisibility(View.INVISIBLE);
                    calendarRight.setEnabled(false);
                } else {
                    calendarRight.setVisibility(View.VISIBLE);
                    calendarRight.setEnabled(true);
                }
            } else {
                calendarRight.setVisibility(View.VISIBLE);
                calendarRight.setEnabled(true);
            }
        }
    }

    /**
     * 拦截Touch事件，点击内容区域时popwindow消失
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isShowing()) {
            dismiss();
        }
        // Returning true consumes the touch so it goes no further once the popup has been asked to
        // close.
        return true;
    }

    /**
     * Moves a calendar back count - 1 days from now, so the limit covers count days including
     * today; for count 7 it lands six days ago, and count 1 leaves it at today.
     */
    public void setLimit(int count){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -count + 1);
        calendar.setLimitCalendar(cal);
    }
}
