/*
 * Draws a coloured header band with a group title above the first item of each group in a
 * RecyclerView. Group titles come from a list read by adapter position, and a new group starts
 * wherever the title differs from the previous position's title. getItemOffsets reserves
 * mDecorationHeight above exactly the items onDraw paints a band for, so the band lands in that
 * gap instead of over the item.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.midezo.deviceinfo.bean.Decoration;

import java.util.List;

/**
 * RecyclerView使用ItemDecoration方式在每组第一项上方绘制分组标题。
 */
public class DateDecoration extends RecyclerView.ItemDecoration {

    public static final String TITLE_NULL = "TITLE_NULL";
    public static final String ID_NULL = "ID_NULL";

    /**
     * Indexed directly by adapter position, so it must hold at least one entry per adapter item;
     * replacing it through setDecorationList affects the next layout and draw pass.
     */
    private List<Decoration> mDecorationList;

    private Paint mDecorationPaint;
    private Paint mTextPaint;

    private int mDecorationHeight;
    private float mTextOffset;
    public DateDecoration(Context context, List<Decoration> decorationList, @ColorRes int decorationColorResId, int decorationHeight, @ColorRes int textColorResId, float textSize) {
        mDecorationList = decorationList;
        mDecorationHeight = decorationHeight;

        mDecorationPaint = new Paint();
        mDecorationPaint.setColor(ContextCompat.getColor(context, decorationColorResId));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ContextCompat.getColor(context, textColorResId));
        mTextPaint.setTextSize(textSize);

        // Padding from the band's edges to the text, descent / 2 + height / 2 - textSize / 2, with
        // height / 2 in integer division; for height 60, textSize 30 and descent 8 it gives 4 + 30
        // - 15 = 19. The text then starts 19 px in from the left and sits on a baseline 19 px
        // above the band bottom.
        mTextOffset = (mTextPaint.getFontMetrics().descent / 2);
        mTextOffset = mTextOffset + mDecorationHeight /2 -((mTextPaint.getTextSize()) / 2);
    }

    public void setDecorationList(List<Decoration> decorationList) {
        this.mDecorationList = decorationList;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int count = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so headers are drawn just for groups whose first
        // item is on screen.
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(view);
            final String title = getGroupTitle(position);
            // Null or empty titles get no band, which covers an empty list and views with no
            // adapter position, where getGroupTitle returns null.
            if (!TextUtils.isEmpty(title) && isFirstInGroup(position)) {
                float top = view.getTop() - mDecorationHeight;
                float bottom = view.getTop();
                c.drawRect(left, top, right, bottom, mDecorationPaint);
                c.drawText(title, left + mTextOffset, bottom - mTextOffset, mTextPaint);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        final String title = getGroupTitle(position);
        if (!TextUtils.isEmpty(title) && isFirstInGroup(position)) {
            // Matching the condition in onDraw keeps the reserved gap and the painted band the
            // same items; changing one without the other leaves either a blank gap or a band over
            // an item.
            outRect.top = mDecorationHeight;
        }
    }

    /**
     * 判断是否GroupItem的第一个Item
     */
    private boolean isFirstInGroup(int position) {
        // Position 0 always opens a group; any other position opens one only when its title
        // differs from the one before, so consecutive equal titles share one header.
        if (position == 0) {
            return true;
        } else {
            String prevGroupTitle = getGroupTitle(position - 1);
            String groupTitle = getGroupTitle(position);
            if (prevGroupTitle.equals(groupTitle)) {
                return false;
            }
        }
        return true;
    }

    private String getGroupTitle(int position) {
        // Returns null rather than indexing when there are no decorations or the view has no
        // adapter position (NO_POSITION, e.g. while it is being removed).
        return mDecorationList.size() == 0 || position == RecyclerView.NO_POSITION ? null : mDecorationList.get(position).getTitle();
    }

}
