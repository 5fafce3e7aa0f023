// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served by the registry).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout around one scrolling content view. Pulling down past the threshold while the content
 * is at its top starts a refresh; pulling up while it is at its bottom starts loading more, with
 * the bottom view shown at the bottom until finishLoadmore.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float threshold;
    private RefreshListenerAdapter listener;
    private IBottomView bottomView;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private float pull;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setBottomView(IBottomView bottomView) {
        if (this.bottomView != null) {
            removeView(this.bottomView.getView());
        }
        this.bottomView = bottomView;
        View view = bottomView.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) threshold, Gravity.BOTTOM));
    }

    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    /**
     * Only sets the flag and calls onRefresh, without moving the content or showing a header,
     * unlike the library, which brings its header into view.
     */
    public void startRefresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /**
     * The content jumps straight back to zero here, while the library animates it back.
     */
    public void finishRefreshing() {
        refreshing = false;
        moveContent(0);
    }

    public void finishLoadmore() {
        loadingMore = false;
        moveContent(0);
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.reset();
            bottomView.getView().setVisibility(GONE);
        }
    }

    private void startLoadmore() {
        loadingMore = true;
        if (bottomView != null) {
            bottomView.getView().setVisibility(VISIBLE);
            bottomView.startAnim(threshold, threshold);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (bottomView == null || child != bottomView.getView()) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(float y) {
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                return true;
            }
            if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pull = (ev.getY() - downY) / 2;
                if ((pull > 0 && !enableRefresh) || (pull < 0 && !enableLoadmore)) {
                    pull = 0;
                }
                moveContent(pull);
                if (pull < 0 && bottomView != null) {
                    bottomView.getView().setVisibility(VISIBLE);
                    bottomView.onPullingUp(-pull / threshold, threshold, -pull);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && pull >= threshold) {
                    moveContent(threshold);
                    startRefresh();
                } else if (up && -pull >= threshold) {
                    moveContent(-threshold);
                    startLoadmore();
                } else {
                    if (pull < 0 && bottomView != null) {
                        bottomView.onPullReleasing(-pull / threshold, threshold, -pull);
                        bottomView.getView().setVisibility(GONE);
                    }
                    moveContent(0);
                }
                pull = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
