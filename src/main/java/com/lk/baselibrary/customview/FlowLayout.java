/*
 * Wrapping row layout. onMeasure walks the visible children, starts a new row when the next one
 * would pass the available width, and adds up the row heights. onLayout repeats the same walk to
 * place the children, so both loops must keep the same wrap rule. Children must carry margin
 * params, which the generate and check overrides ensure. generateButtons fills the layout with
 * text tags whose clicks go to the listener.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lk.baselibrary.R;

import java.util.Collections;
import java.util.List;

/**
 * 流式布局: children are placed left to right and wrap to a new row when the width is used up.
 * generateButtons fills it with one text tag per string; a tap reports the tag to the listener.
 */
public class FlowLayout extends ViewGroup {
    /**
     * In sp; read only while tags are built, so changing it later does not restyle existing tags.
     */
    private float mTextSize = 14;
    private OnClickListener mListener;

    public interface OnClickListener {
        /**
         * The tapped tags, their positions and their texts.
         */
        void onClick(List<View> viewList, List<Integer> posList, List<String> textLists);

        /**
         * Single-tag variant: the tapped view and its index in the texts array.
         */
        void onClick(TextView text, int position);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tag text size in sp, for the tags made by later generateButtons calls.
     */
    public void setmTextSize(float textSize) {
        this.mTextSize = textSize;
    }

    public void setmListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the children with one tag per text; the four values are the tag's margins in px.
     */
    public void generateButtons(String[] texts, int marginLeft, int marginRight, int marginTop, int marginBottom) {
        // Earlier tags are dropped, so each call starts over.
        removeAllViews();
        int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int padV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < texts.length; i++) {
            final TextView tag = new TextView(getContext());
            // A final copy, so each click handler keeps its own index.
            final int position = i;
            tag.setText(texts[i]);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tag.setTextColor(getResources().getColor(R.color.c_333333));
            tag.setBackgroundColor(getResources().getColor(R.color.c_eaeaea));
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(padH, padV, padH, padV);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Both callbacks run on each tap: the single one first, then the list one
                        // with one-element lists.
                        mListener.onClick(tag, position);
                        mListener.onClick(Collections.<View>singletonList(tag),
                                Collections.singletonList(position),
                                Collections.singletonList(tag.getText().toString()));
                    }
                }
            });
            addView(tag, lp);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit nothing wraps, and all children form one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No used space is passed; measureChildWithMargins itself subtracts this layout's
            // padding and the child's margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The check lineWidth > 0 keeps a child wider than the row alone on its row. With
            // maxWidth 300 and children 120 wide including margins, the third child would reach
            // 360, so it starts row two.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is closed here, since the loop only closes a row when it wraps.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // An EXACTLY width is used as given; otherwise the widest row plus padding, limited by the
        // spec.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x starts after the left padding, so the usable span is the width minus both paddings, as
        // in the measure pass.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as in onMeasure: the first child of a row is never moved down.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets margins written in XML be read for children inflated into this layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Other params are converted through generateLayoutParams, so the MarginLayoutParams casts
        // in measure and layout hold.
        return p instanceof MarginLayoutParams;
    }
}
