// Stand-in for SwipeRecyclerView 1.0.x's row layout (com.yanzhenjie.recyclerview.swipe 1.0.x; the served 1.1.4 has another API).
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row: the content at full width with the left menu's buttons beyond its left edge and the
 * right menu's beyond its right edge. A horizontal swipe scrolls a menu into view; it snaps open
 * past half its width, else closes.
 */
class SwipeMenuLayout extends ViewGroup implements Closeable {
    private final View content;
    private final List<View> leftItems = new ArrayList<>();
    private final List<View> rightItems = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;
    private int downScroll;

    SwipeMenuLayout(Context context, View content, SwipeMenu left, SwipeMenu right) {
        super(context);
        this.content = content;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutParams contentParams = content.getLayoutParams();
        int height = contentParams == null ? LayoutParams.WRAP_CONTENT : contentParams.height;
        RecyclerView.LayoutParams own = contentParams instanceof MarginLayoutParams
                ? new RecyclerView.LayoutParams((MarginLayoutParams) contentParams)
                : new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, height);
        own.width = LayoutParams.MATCH_PARENT;
        setLayoutParams(own);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT,
                height == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
        for (int i = 0; i < left.getMenuItems().size(); i++) {
            leftItems.add(addItem(left.getMenuItems().get(i), i, SwipeMenuRecyclerView.LEFT_DIRECTION));
        }
        for (int i = 0; i < right.getMenuItems().size(); i++) {
            rightItems.add(addItem(right.getMenuItems().get(i), i, SwipeMenuRecyclerView.RIGHT_DIRECTION));
        }
    }

    private View addItem(SwipeMenuItem item, final int menuPosition, final int direction) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        if (item.backgroundRes != 0) {
            view.setBackgroundResource(item.backgroundRes);
        }
        view.setText(item.text);
        view.setTextColor(item.textColor);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParent() instanceof SwipeMenuRecyclerView) {
                    SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) getParent();
                    OnSwipeMenuItemClickListener listener = list.getSwipeMenuItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(SwipeMenuLayout.this, list.getChildAdapterPosition(SwipeMenuLayout.this),
                                menuPosition, direction);
                    }
                }
            }
        });
        addView(view, new LayoutParams(item.width, item.height));
        return view;
    }

    @Override
    public void smoothCloseMenu() {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                scrollTo((Integer) a.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private int menuWidth(List<View> items) {
        int width = 0;
        for (View item : items) {
            width += item.getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            content.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            width = content.getMeasuredWidth();
        }
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
        int height = content.getMeasuredHeight();
        List<View> items = new ArrayList<>(leftItems);
        items.addAll(rightItems);
        for (View item : items) {
            LayoutParams lp = item.getLayoutParams();
            int w = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = MeasureSpec.makeMeasureSpec(lp.height >= 0 ? lp.height : height, MeasureSpec.EXACTLY);
            item.measure(w, h);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        content.layout(0, 0, width, content.getMeasuredHeight());
        int x = -menuWidth(leftItems);
        for (View item : leftItems) {
            item.layout(x, 0, x + item.getMeasuredWidth(), item.getMeasuredHeight());
            x += item.getMeasuredWidth();
        }
        x = width;
        for (View item : rightItems) {
            item.layout(x, 0, x + item.getMeasuredWidth(), item.getMeasuredHeight());
            x += item.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int scroll = (int) (downScroll - (ev.getX() - downX));
                scrollTo(Math.max(-menuWidth(leftItems), Math.min(menuWidth(rightItems), scroll)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int right = menuWidth(rightItems);
                int left = menuWidth(leftItems);
                if (right > 0 && getScrollX() > right / 2) {
                    scrollTo(right, 0);
                } else if (left > 0 && getScrollX() < -left / 2) {
                    scrollTo(-left, 0);
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
