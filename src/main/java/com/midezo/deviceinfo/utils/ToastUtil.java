/*
 * Shows Android toasts in two ways: toastLong and toastShort build a new toast on the given
 * context at each call, while the show methods share one static toast built from the application
 * context. Because that shared toast is only updated and shown again, a new message updates the
 * toast already on screen instead of adding another.
 */
package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.widget.Toast;

import com.lk.baselibrary.MyApplication;

/**
 * Toast工具类
 */

public class ToastUtil {

    /**
     * Created by the first show call and kept for the life of the process; short and long calls
     * share it, so its duration is whatever the last call set.
     */
    private static Toast mToast;

    public static void toastLong(Context ct, String msg) {
        Toast.makeText(ct, msg, Toast.LENGTH_LONG).show();
    }

    public static void toastShort(Context ct, String msg) {
        Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The int overloads take a string resource id, not a number to display.
     */
    public static void toastLong(Context ct, int StringId) {
        Toast.makeText(ct, StringId, Toast.LENGTH_LONG).show();
    }

    public static void toastShort(Context ct, int StringId) {
        Toast.makeText(ct, StringId, Toast.LENGTH_SHORT).show();
    }



    /**
     * One toast is reused; each show* call sets its text and its own duration again.
     */
    public static void showShortToast(String msg) {
        // The first call needs MyApplication.onCreate to have run, since the toast is built from
        // its application context.
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * msgId is a string resource id, resolved by Toast itself.
     */
    public static void showShortToast(int msgId) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), msgId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msgId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showLongToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();

    }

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
