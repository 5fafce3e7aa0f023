/*
 * Draws a 7-column grid by hand in onDraw, and onTouchEvent maps touches back to it with the same
 * cell math. Row 0 holds the weekday header, and day d sits at index firstWeekDay + d - 1.
 * mShowMonth stays on day 1 at midnight and drives both layout and hit-testing. isEnabledDay is
 * shared by drawing (grey or dark text) and tapping, so a day shown grey is never selected by a
 * tap.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * 月历：一行星期标题加 6 行日期。Days from the limit calendar (if set) up to today can be tapped;
 * a tap marks the day and reports it to the OnItemClickListener. The shown month starts at the
 * current month and moves with clickLeftMonth / clickRightMonth.
 */
public class CalendarView extends View {

    /**
     * Starts on Sunday to match Calendar, where SUNDAY is 1, so DAY_OF_WEEK - 1 gives columns 0 to
     * 6. Its length is the column count throughout.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * One header row plus six week rows. Six rows fit any month: 31 days starting on Saturday
     * (index 6) end at index 36, which is row 6.
     */
    private static final int ROWS = 7;

    /**
     * One shared Paint; its colour is reset before each piece of text or circle is drawn.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * First day of the shown month.
     */
    private final Calendar mShowMonth = Calendar.getInstance();
    /**
     * A clone of the shown month with its time cleared, and null until the first tap. It stays set
     * across month changes and is drawn only in its own month.
     */
    private Calendar mSelected;
    /**
     * Held by reference; later changes to it by the caller take effect on the next draw or tap.
     */
    private Calendar mLimit;
    private OnItemClickListener mOnItemClickListener;

    private final int mColorNormal = Color.parseColor("#333333");
    private final int mColorDisabled = Color.parseColor("#CCCCCC");
    private final int mColorSelected = Color.parseColor("#FF9933");

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Day 1 makes DAY_OF_WEEK give the month's starting weekday, and it keeps month steps from
        // clamping the day, as Jan 31 plus one month would.
        mShowMonth.set(Calendar.DAY_OF_MONTH, 1);
        // Midnight lets day cells compare with today and the limit by date only.
        clearTime(mShowMonth);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height, the width sets the height: 700 px gives 700*7/7*3/4 = 525 px,
        // which is 75 px per row for cells 100 px wide.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : width * ROWS / WEEK.length * 3 / 4;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) WEEK.length;
        float cellHeight = getHeight() / (float) ROWS;
        // Ascent is negative and descent positive, so subtracting their average from a centre y
        // centres the text vertically.
        float textOffset = (mPaint.descent() + mPaint.ascent()) / 2;
        mPaint.setColor(mColorNormal);
        for (int i = 0; i < WEEK.length; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), cellHeight / 2 - textOffset, mPaint);
        }
        int firstWeekDay = mShowMonth.get(Calendar.DAY_OF_WEEK) - 1;
        int days = mShowMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Works on a clone so that setting the day inside the loop leaves the shown month
        // unchanged.
        Calendar day = (Calendar) mShowMonth.clone();
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // For a month starting on Wednesday (firstWeekDay 3), day 1 is index 3 (row 1, col 3)
            // and day 5 is index 7 (row 2, col 0).
            int index = firstWeekDay + d - 1;
            int row = index / WEEK.length + 1;
            int col = index % WEEK.length;
            float cx = cellWidth * (col + 0.5f);
            float cy = cellHeight * (row + 0.5f);
            // The selection check runs first, so the selected day gets the circle and white text
            // even if a later limit would make it grey.
            if (mSelected != null && isSameDay(day, mSelected)) {
                mPaint.setColor(mColorSelected);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 2 * 0.8f, mPaint);
                mPaint.setColor(Color.WHITE);
            } else {
                mPaint.setColor(isEnabledDay(day) ? mColorNormal : mColorDisabled);
            }
            canvas.drawText(String.valueOf(d), cx, cy - textOffset, mPaint);
        }
    }

    /**
     * Compares year and day of year only, so time of day is ignored.
     */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Not after today, and not before the limit day when one is set.
     */
    private boolean isEnabledDay(Calendar day) {
        // Takes a fresh "now" on each call, so the next day becomes enabled once the clock passes
        // midnight.
        Calendar today = Calendar.getInstance();
        // Day cells sit at midnight, so today (midnight before now) passes and tomorrow (midnight
        // after now) fails.
        if (day.after(today)) {
            return false;
        }
        if (mLimit != null) {
            // Cloned so that clearTime does not change the caller's calendar.
            Calendar limit = (Calendar) mLimit.clone();
            clearTime(limit);
            // before is strict, so the limit day itself can be picked.
            return !day.before(limit);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what lets this view receive the ACTION_UP that follows.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cellWidth = getWidth() / (float) WEEK.length;
            float cellHeight = getHeight() / (float) ROWS;
            // With a height of 700 px each row is 100 px, so y = 250 falls in row 2.
            int row = (int) (event.getY() / cellHeight);
            int col = (int) (event.getX() / cellWidth);
            // Row 0 is the header. col reaches 7 when x equals the width, and a finger released
            // below the view gives too large a row, which the day check below catches.
            if (row < 1 || col < 0 || col >= WEEK.length) {
                return true;
            }
            // Reverses the draw index. For a month starting on Wednesday (3), row 1 col 3 gives
            // 0+3-3+1 = 1, and row 1 col 0 gives -2, a blank leading cell.
            int d = (row - 1) * WEEK.length + col - (mShowMonth.get(Calendar.DAY_OF_WEEK) - 1) + 1;
            // Drops blank cells before day 1 and after the last day.
            if (d < 1 || d > mShowMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                return true;
            }
            Calendar day = (Calendar) mShowMonth.clone();
            day.set(Calendar.DAY_OF_MONTH, d);
            // A tap on a disabled day changes nothing and reports nothing.
            if (isEnabledDay(day)) {
                mSelected = day;
                invalidate();
                if (mOnItemClickListener != null) {
                    // The reported Date is midnight of the tapped day, in the default time zone.
                    mOnItemClickListener.OnItemClick(day.getTime());
                }
            }
            return true;
        }
        // Other actions, such as MOVE and CANCEL, go to the View default.
        return super.onTouchEvent(event);
    }

    /**
     * 显示上一个月
     */
    public void clickLeftMonth() {
        // Not bounded by the limit; earlier months simply draw all their days grey.
        mShowMonth.add(Calendar.MONTH, -1);
        invalidate();
    }

    /**
     * 显示下一个月
     */
    public void clickRightMonth() {
        // Not bounded either; future months draw all their days grey because they fall after
        // today.
        mShowMonth.add(Calendar.MONTH, 1);
        invalidate();
    }

    /**
     * 如 "2018年5月"
     */
    public String getYearAndmonth() {
        // Adds 1 because Calendar.MONTH is 0-based, so May (4) shows as 5.
        return mShowMonth.get(Calendar.YEAR) + "年" + (mShowMonth.get(Calendar.MONTH) + 1) + "月";
    }

    public int getYear() {
        return mShowMonth.get(Calendar.YEAR);
    }

    /**
     * 0-based, like Calendar.MONTH and Date.getMonth().
     */
    public int getmonth() {
        return mShowMonth.get(Calendar.MONTH);
    }

    /**
     * Days before this one can no longer be picked.
     */
    public void setLimitCalendar(Calendar limit) {
        // Passing null removes the lower bound.
        mLimit = limit;
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passing null stops the reports, but taps still select days.
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(Date date);
    }
}
