// Stand-in for SwipeRecyclerView 1.0.x's SwipeMenuRecyclerView (com.yanzhenjie.recyclerview.swipe 1.0.x; the served 1.1.4 has another API).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView whose rows (made by a SwipeMenuAdapter) carry the menus of its creator; a click
 * on a menu item goes to its item click listener.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return swipeMenuCreator;
    }

    OnSwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return swipeMenuItemClickListener;
    }
}
