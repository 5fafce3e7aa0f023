/*
 * Builds confirm dialogs. One is an AppCompat AlertDialog.Builder that the caller shows itself.
 * The other is a MaterialDialog that is shown at once and can be closed only through its buttons.
 */
package com.dorrelix.mine.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 对话框工具
 */
public class DialogUtils {

    /**
     * 确认对话框（确定 / 取消），由调用者 show()
     *
     * @param message         提示内容
     * @param onClickListener 点击“确定”的回调
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onClickListener) {
        // A null listener on the negative button just closes the dialog. Only "确定" runs the
        // caller's callback.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", null);
    }

    /**
     * 普通提示对话框，只能通过按钮关闭（返回键与点击外部均不关闭）
     */
    public static void showNormalDialog(Context context, String title, String content,
                                        final MaterialDialog.SingleButtonCallback positiveCallback,
                                        final MaterialDialog.SingleButtonCallback negativeCallback) {
        // The key listener is set on the Dialog that show() returns, which is why it comes after
        // show().
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .canceledOnTouchOutside(false)
                .show().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so back never dismisses the dialog. Every
                // other key is returned as unhandled.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
