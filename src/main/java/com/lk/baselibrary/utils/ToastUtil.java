package com.lk.baselibrary.utils;

import android.content.Context;
import android.widget.Toast;

import com.lk.baselibrary.MyApplication;

/**
 * Toast工具类
 */
public class ToastUtil {

    /**
     * Shortest gap between two toastLimit toasts with the same text (a short toast's length).
     */
    private static final long LIMIT_TIME = 2000;

    /**
     * Shared by the methods without a Context, so a new message replaces the one on screen instead
     * of queuing behind it. Built with the application context.
     */
    private static Toast mToast;

    private static String lastLimitText;
    private static long lastLimitTime;

    public static void toastShort(String msg) {
        showShortToast(msg);
    }

    public static void toastShort(int stringId) {
        showShortToast(stringId);
    }

    public static void toastShort(Context ct, String msg) {
        Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastShort(Context ct, int stringId) {
        Toast.makeText(ct, stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public static void showShortToast(int msgId) {
        showShortToast(MyApplication.getContext().getString(msgId));
    }

    /**
     * 限制重复提示: the same text is shown at most once per LIMIT_TIME, so a burst of failing
     * requests gives one toast.
     */
    public static void toastLimit(String msg) {
        toastLimit(MyApplication.getContext(), msg);
    }

    public static void toastLimit(Context ct, int stringId) {
        toastLimit(ct, ct.getString(stringId));
    }

    public static void toastLimit(Context ct, String msg) {
        long now = System.currentTimeMillis();
        synchronized (ToastUtil.class) {
            if (msg != null && msg.equals(lastLimitText) && now - lastLimitTime < LIMIT_TIME) {
                return;
            }
            lastLimitText = msg;
            lastLimitTime = now;
        }
        Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
    }
}
