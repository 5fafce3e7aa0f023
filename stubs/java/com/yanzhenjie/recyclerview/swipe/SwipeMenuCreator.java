// Stand-in for SwipeRecyclerView 1.0.x's SwipeMenuCreator (com.yanzhenjie.recyclerview.swipe 1.0.x; the served 1.1.4 has another API).
package com.yanzhenjie.recyclerview.swipe;

/**
 * Fills the left and right menus of each new row.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
