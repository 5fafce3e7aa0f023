/*
 * Draws a coloured line under each RecyclerView item and reserves room for it through item
 * offsets. One adapter position can be given its own colour and thickness through the
 * three-argument setLineHeight; position -1 means no such row. Left and right margins are in dp
 * and converted to pixels on every draw. The last item's line is skipped unless
 * needFinalLine(true) has been called.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midezo.deviceinfo.utils.DisplayUtil;

public class LineDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;
    private Context context;
    private int marginLeft = 0;
    private int marginRight = 0;
    private int lineHeight;
    private boolean needFinalLine = false;
    private int color;
    private int lineColor;
    /**
     * Adapter position of the row that uses lineColor and height; -1 turns that special case off
     * in both onDraw and getItemOffsets.
     */
    private int line = -1;
    private int height;

    public LineDecoration(Context context, int color,int lineHeight) {
        this.lineHeight=lineHeight;
        this.color = color;
        this.context=context;
        paint = new Paint();
        paint.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without the final line, the last adapter item is skipped.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = parent.getChildAt(i);
            // Compared with the adapter's item count, not the child count, so only the true last
            // item is skipped, not whichever row happens to be last on screen.
            if (!needFinalLine && parent.getChildAdapterPosition(childAt) == state.getItemCount() - 1) {
                continue;
            }
            Rect rect = null;
            // The special row gets lineColor and thickness height; every other row gets color and
            // lineHeight. Each line starts at the child's bottom edge and spans the child's
            // measured width minus both margins.
            if (line != -1) {
                if (parent.getChildViewHolder(childAt).getAdapterPosition() == line) {
                    paint.setColor(lineColor);
                    rect = new Rect(DisplayUtil.dip2px(context, marginLeft),
                            childAt.getBottom(),
                            childAt.getMeasuredWidth() - DisplayUtil.dip2px(context, marginRight),
                            childAt.getBottom() + height);
                } else {
                    paint.setColor(color);
                    rect = new Rect(DisplayUtil.dip2px(context, marginLeft),
                            childAt.getBottom(),
                            childAt.getMeasuredWidth() - DisplayUtil.dip2px(context, marginRight),
                            childAt.getBottom() + lineHeight);
                }
            } else {
                paint.setColor(color);
                rect = new Rect(DisplayUtil.dip2px(context, marginLeft),
                        childAt.getBottom(),
                        childAt.getMeasuredWidth() - DisplayUtil.dip2px(context, marginRight),
                        childAt.getBottom() + lineHeight);
            }
            c.drawRect(rect, paint);
        }
    }

    public void setLineHeight(int h){
        this.lineHeight=h;
    }

    /**
     * Sets the special row in one call: its colour, its adapter position and its thickness in
     * pixels.
     */
    public void setLineHeight(int color,int position,int h) {
        this.lineColor = color;
        this.line = position;
        this.height = h;
    }

    public void needFinalLine(boolean needed) {
        needFinalLine = needed;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    /**
     * Offsets follow their own rules regardless of needFinalLine, so the last item still gets a
     * bottom gap even when its line is not drawn.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The special row reserves height; when a special row is set, position 0 (if it is not
        // that row) reserves nothing; all others reserve lineHeight. For example, with line = 3
        // and lineHeight 1, item 0 gets 0, item 3 gets height and the rest get 1.
        if (parent.getChildViewHolder(view).getAdapterPosition() == line) {
            outRect.bottom = height;
        } else if(line != -1 && parent.getChildViewHolder(view).getAdapterPosition() == 0){
            outRect.bottom = 0;
        } else {
            outRect.bottom = lineHeight;
        }
    }
}
