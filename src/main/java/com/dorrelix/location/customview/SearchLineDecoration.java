/*
 * Works like LineDecoration with two differences: a line is painted under every visible row, the
 * last one included, and each line starts at that row's own left padding instead of the list's
 * padding. The reserved gap and the painted height both come from mLineHeight.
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
 * 搜索结果列表的分割线：每个条目（包括最后一条）下方画一条线，线从条目内容的左边开始
 */
public class SearchLineDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mLineHeight;

    public SearchLineDecoration(Context context, @ColorRes int lineColor, int lineHeightPx) {
        mLineHeight = lineHeightPx;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(context, lineColor));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // The left edge is computed per row as the child's left plus its own left padding. For
            // example, a child at x 0 with 48px of padding gets a line starting at 48.
            int left = child.getLeft() + child.getPaddingLeft();
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mLineHeight, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The offset must equal the drawn height; a smaller offset would make the line overlap the
        // next row.
        outRect.bottom = mLineHeight;
    }
}
