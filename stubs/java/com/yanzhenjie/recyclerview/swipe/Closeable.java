// Stand-in for SwipeRecyclerView 1.0.x's Closeable (com.yanzhenjie.recyclerview.swipe 1.0.x; the served 1.1.4 has another API).
package com.yanzhenjie.recyclerview.swipe;

/**
 * A row whose swipe menu can be closed.
 */
public interface Closeable {
    void smoothCloseMenu();
}
