/*
 * Watches an activity's decor view on every layout pass and reports the soft keyboard as shown or
 * hidden when the visible window height shrinks or grows by more than 200 pixels. The static
 * setListener builds an instance, whose constructor registers the layout callback, and then stores
 * the caller's listener. The callback compares each new visible height with a remembered baseline
 * and moves that baseline only when it reports a change.
 */
package com.lk.chatlibrary.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lk.baselibrary.utils.LogUtil;

/**
 * 用于检测显示键盘
 */
public class KeyBoradShowListener {

    /**
     * The new instance is not returned; it stays reachable through the layout callback on the view
     * tree observer, which is never removed here.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        KeyBoradShowListener keyBoradShowListener = new KeyBoradShowListener(activity);
        keyBoradShowListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);


    }

    private View rootView;
    /**
     * Baseline visible height in pixels; zero means nothing has been measured yet, so the first
     * layout pass only records it.
     */
    int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    public KeyBoradShowListener(Activity activity) {
        rootView= activity.getWindow().getDecorView();
       final  ViewTreeObserver viewTreeObserver=rootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect=new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight=rect.height();
                LogUtil.d("visibleHeight","visibleHeight:"+visibleHeight);
                if(rootViewVisibleHeight==0){
                    rootViewVisibleHeight=visibleHeight;
                }else {
                    // Changes of 200 pixels or less match neither branch below and leave the
                    // baseline as it was, so small resizes do not shift it.
                    if(rootViewVisibleHeight!=visibleHeight){
                            //根视图显示高度变小超过200，可以看作软键盘显示了
                            if(rootViewVisibleHeight-visibleHeight>200){
                                if(onSoftKeyBoardChangeListener!=null){
                                    // The callback gets the new visible height, not the keyboard's
                                    // height: a baseline of 1920 and a visible height of 1100 is a
                                    // drop of 820, so keyBoardShow(1100) fires and 1100 becomes
                                    // the baseline.
                                    onSoftKeyBoardChangeListener.keyBoardShow(visibleHeight);
                                }
                                rootViewVisibleHeight=visibleHeight;
                            }
                            //根视图显示高度整大超过200，可以看作软键盘隐藏了
                            else if(visibleHeight-rootViewVisibleHeight>200){
                                if(onSoftKeyBoardChangeListener!=null){
                                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight);
                                }
                                rootViewVisibleHeight=visibleHeight;
                            }
                    }
                }
            }
        });
    }

    /**
     * 设置前台窗口键盘的高度变化监听
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardHide(int height);

        void keyBoardShow(int height);
    }
}
