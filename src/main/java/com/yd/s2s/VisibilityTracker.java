package com.yd.s2s;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.yd.s2s.listener.VisibilityListener;

/**
 * This is a process-wide singleton. Each running poll checks and notifies its own view and listener.
 */
public class VisibilityTracker {
    private static VisibilityTracker instance;
    private View view;
    private VisibilityListener listener;

    public static VisibilityTracker getInstance() {
        if (instance == null) {
            synchronized (VisibilityTracker.class) {
                instance = new VisibilityTracker();
            }
        }
        return instance;
    }

    // polls every second until the view is on screen, then reports exposure once
    @SuppressLint("HandlerLeak")
    public void startExposureCheck(View view, VisibilityListener listener) {
        // Each poll checks and notifies its own view and listener; the fields keep the latest ones.
        this.view = view;
        this.listener = listener;
        final View trackedView = view;
        final VisibilityListener trackedListener = listener;
        try {
            // Handler() binds to the calling thread's Looper. On a thread without one it throws
            // RuntimeException, which is caught below, so no check runs.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // Message 1 checks visibility and retries after 1000 ms, or, for a view out
                        // of the window, once the view is attached again. Message 2 reports
                        // exposure.
                        case 1:
                            if (isViewVisible(trackedView)) {
                                sendEmptyMessageDelayed(2, 0);
                            } else if (trackedView != null && !trackedView.isAttachedToWindow()) {
                                final Handler handler = this;
                                trackedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewAttachedToWindow(View v) {
                                        v.removeOnAttachStateChangeListener(this);
                                        handler.sendEmptyMessage(1);
                                    }

                                    @Override
                                    public void onViewDetachedFromWindow(View v) {
                                    }
                                });
                            } else {
                                sendEmptyMessageDelayed(1, 1000);
                            }
                            break;
                        case 2:
                            // Pending checks are cancelled so that exposure fires once per poll
                            // loop.
                            removeMessages(1);
                            trackedListener.exposure();
                            break;
                        default:
                            break;
                    }
                }
            }.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isViewVisible() {
        return isViewVisible(view);
    }

    private boolean isViewVisible(View view) {
        // A null view never counts as visible, so polling keeps repeating.
        if (view == null) {
            return false;
        }
        Rect visibleRect = new Rect();
        // Any visible part counts here, unlike BannerAdapter.isViewHidden, which requires full
        // visibility.
        return view.getGlobalVisibleRect(visibleRect);
    }
}
