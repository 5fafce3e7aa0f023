package com.dorrelix.mine.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每个格子的右侧和下方各画一条指定颜色和宽度（px）的线
 */
public class GradDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mLineWidth;

    public GradDecoration(Context context, @ColorRes int lineColor, int lineWidthPx) {
        mLineWidth = lineWidthPx;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(context, lineColor));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // 右侧竖线
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mLineWidth,
                    child.getBottom() + mLineWidth, mPaint);
            // 底部横线
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mLineWidth,
                    child.getBottom() + mLineWidth, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // 最后一列不留右侧空隙
        outRect.right = (position + 1) % spanCount == 0 ? 0 : mLineWidth;
        outRect.bottom = mLineWidth;
    }
}
