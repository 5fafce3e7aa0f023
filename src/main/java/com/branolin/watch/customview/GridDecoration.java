package com.branolin.watch.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines for a RecyclerView with a GridLayoutManager: a line of lineWidth px under every cell
 * and at the right of every cell that is not the last of its row.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;
    private int lineWidth;

    /**
     * colorRes is a colour resource id, resolved here once.
     */
    public GridDecoration(Context context, int colorRes, int lineWidth) {
        this.lineWidth = lineWidth;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Bottom line, as wide as the cell plus its right line.
            c.drawRect(child.getLeft(), child.getBottom(),
                    child.getRight() + lineWidth, child.getBottom() + lineWidth, paint);
            if (!isLastColumn(position, spanCount)) {
                c.drawRect(child.getRight(), child.getTop(),
                        child.getRight() + lineWidth, child.getBottom(), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // Offsets match what onDraw paints, so lines never cover the cells.
        outRect.set(0, 0, isLastColumn(position, spanCount) ? 0 : lineWidth, lineWidth);
    }

    private boolean isLastColumn(int position, int spanCount) {
        return position >= 0 && (position + 1) % spanCount == 0;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }
}
