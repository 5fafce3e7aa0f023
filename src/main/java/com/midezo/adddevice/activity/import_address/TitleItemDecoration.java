/*
 * Reserves a strip above each row that starts a new letter group and paints a grey bar with that
 * group's letters in it. getItemOffsets and onDraw both ask isFirstOfGroup with the row's layout
 * position, so the space made and the header drawn agree. The data list must be the same list, in
 * the same order, as the adapter shows. Sizes are fixed at construction: a 30dp bar, a 15dp text
 * indent and 14sp text.
 */
package com.midezo.adddevice.activity.import_address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Draws a letter header above the first row of each letter group of a sorted list.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private final List<? extends ContactModel> mData;
    private final Paint mPaint;
    /**
     * Reused by every drawTitle call to measure the letters, so drawing allocates no new Rect.
     */
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mPaddingLeft;

    private static final int COLOR_TITLE_BG = Color.parseColor("#FFEFEFEF");
    private static final int COLOR_TITLE_FONT = Color.parseColor("#FF999999");

    public TitleItemDecoration(Context context, List<? extends ContactModel> data) {
        mData = data;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // left and right span the list's content area, so the bar stops at the parent's padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Uses the layout position, which matches what is on screen while the adapter is
            // changing.
            int position = params.getViewLayoutPosition();
            if (isFirstOfGroup(position)) {
                drawTitle(c, left, right, child, params, position);
            }
        }
    }

    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(COLOR_TITLE_BG);
        // The bar fills exactly the mTitleHeight pixels above the child's top margin, which is the
        // gap getItemOffsets made.
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        String letter = mData.get(position).getLetters();
        mPaint.getTextBounds(letter, 0, letter.length(), mBounds);
        // Centres the text vertically in the bar: with a 90px bar and 30px-high text the baseline
        // sits 45 - 15 = 30px above the child's top edge.
        c.drawText(letter, child.getPaddingLeft() + mPaddingLeft,
                child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isFirstOfGroup(position)) {
            // Only a top offset, so a group's first row is pushed down by the bar's height.
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    private boolean isFirstOfGroup(int position) {
        // Positions outside the list, such as -1 for a view not laid out, get no header.
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String letters = mData.get(position).getLetters();
        // Compares the whole letters string with the previous row's, so "A" after "A" gets no
        // header; a row with null letters never starts a group.
        return letters != null && !letters.equals(mData.get(position - 1).getLetters());
    }
}
