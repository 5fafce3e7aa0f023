// Stand-in for SwipeRecyclerView 1.0.x's OnSwipeMenuItemClickListener (com.yanzhenjie.recyclerview.swipe 1.0.x; the served 1.1.4 has another API).
package com.yanzhenjie.recyclerview.swipe;

/**
 * A click on a menu item: the row's adapter position, the item's index in its menu, and the
 * menu's side (SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION).
 */
public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
