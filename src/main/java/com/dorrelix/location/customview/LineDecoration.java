/*
 * Draws thin dividers between RecyclerView rows. getItemOffsets reserves mLineHeight pixels below
 * every row, the last one included, and onDraw paints that gap for every visible row except the
 * one at the adapter's last position. The last row therefore keeps an empty, unpainted gap of the
 * same height.
 */
package com.dorrelix.location.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：每个条目下方画一条指定颜色和高度（px）的线，最后一条不画
 */
public class LineDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mLineHeight;

    public LineDecoration(Context context, @ColorRes int lineColor, int lineHeightPx) {
        mLineHeight = lineHeightPx;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(context, lineColor));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every divider spans the list's inner width, from its left padding to its right padding,
        // whatever the row's own padding is.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        // state.getItemCount() counts all items, not only the attached children, so the test finds
        // the real last item even when most rows are off screen.
        int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == lastPosition) {
                continue;
            }
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mLineHeight, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = mLineHeight;
    }
}
