/*
 * Shows toasts in two ways. toastLong and toastShort build a new Toast from the caller's context
 * on every call, so messages queue up. The showXxxToast methods share one static Toast built from
 * the application context, so a new message replaces the one on screen.
 */
package com.midezo.adddevice.utils;

import android.content.Context;
import android.widget.Toast;

import com.lk.baselibrary.MyApplication;

/**
 * Toast 工具类，showXxxToast 复用同一个 Toast
 */
public class ToastUtil {

    /**
     * Created lazily by whichever showXxxToast runs first, then reused by all four.
     */
    private static Toast mToast;

    public static void toastLong(Context ct , String msg)
    {
        // A fresh Toast each time, so several calls in a row are shown one after another.
        Toast.makeText(ct, msg, Toast.LENGTH_LONG).show();
    }

    public static void toastShort(Context ct , String msg)
    {
        Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context ct , int StringId)
    {
        Toast.makeText(ct, StringId, Toast.LENGTH_LONG).show();
    }

    public static void toastShort(Context ct , int StringId)
    {
        Toast.makeText(ct, StringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // setText keeps the duration from creation, so the duration is set again here.
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(int msgId) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), msgId, Toast.LENGTH_SHORT);
        } else {
            // The resource-id overload updates the shared toast the same way as the String one.
            mToast.setText(msgId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
    /**
     * 长时间显示Toast
     *
     */
    public static void showLongToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    /**
     * 长时间显示Toast
     *
     */
    public static void showLongToast(int msgId) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), msgId, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msgId);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

}
