/*
 * Shows a modal confirm/cancel dialog built with MaterialDialog that only its two buttons can
 * close. Touches outside are disabled on the builder, and the back key is consumed by a key
 * listener attached to the dialog returned by show().
 */
package com.lk.chatlibrary.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 对话框工具
 */
public class DialogUtils {

    /**
     * 确定 / 取消 对话框，只能通过按钮关闭（返回键与点击外部均不关闭）
     *
     * @param positiveCallback 点击“确定”的回调
     * @param negativeCallback 点击“取消”的回调，可为null
     */
    public static void showNormalDialog(Context context, String title, String content,
                                        final MaterialDialog.SingleButtonCallback positiveCallback,
                                        final MaterialDialog.SingleButtonCallback negativeCallback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .canceledOnTouchOutside(false);
        // A null callback is skipped, so that button gets no listener of its own.
        if (positiveCallback != null) {
            builder.onPositive(positiveCallback);
        }
        if (negativeCallback != null) {
            builder.onNegative(negativeCallback);
        }
        // The key listener can only be set after show(), because it goes on the dialog object that
        // show() returns.
        builder.show().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for back consumes both its down and up events, so the dialog is
                // not cancelled. Every other key returns false and is handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
