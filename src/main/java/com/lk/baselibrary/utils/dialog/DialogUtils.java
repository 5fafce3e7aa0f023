package com.lk.baselibrary.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 提示对话框 with one "确定" button, shown over the given activity. Nothing is shown when the
 * activity is null or finishing.
 */
public class DialogUtils {

    public interface OnDialogOkListener {
        void onClick(AlertDialog dialog);
    }

    /**
     * The button only closes the dialog.
     */
    public static AlertDialog showTextDialog(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * The button calls listener instead of closing the dialog; the listener dismisses it or leaves
     * the screen. The dialog cannot be cancelled with back.
     */
    public static AlertDialog showTextDialog(Activity activity, String msg, final OnDialogOkListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        // Set after show, so a click does not dismiss the dialog on its own.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }
}
