/*
 * Builds two modal prompts. The first is a MaterialDialog builder whose confirm button opens the
 * system app-details settings page for the current package. The second is a centred AlertDialog
 * with a custom text layout that can only be closed with its own button. The builder is returned
 * without being shown, so the caller can adjust it and must show it. The text dialog is shown at
 * once.
 */
package com.dorrelix.location.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.location.R;

public class DialogUtils {
    /**
     * 权限类提示的Dialog
     *
     * @param title    标题
     * @param msgParam 需要的权限
     */
    public static MaterialDialog.Builder permissionDialog(final Context context, String title, String msgParam) {
        // Both buttons share one theme colour, but only the positive button has a callback; it
        // uses the captured context both to build the "package:" URI and to start the settings
        // screen. Tapping outside the dialog does not close it.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(context).title(title).content(msgParam)
                .positiveColorRes(R.color.ThemeOrange).negativeColorRes(R.color.ThemeOrange).
                        positiveText(R.string.sure).negativeText(R.string.cancel).canceledOnTouchOutside(false).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //跳入设置
                        //Intent 是 Activity 之间传递消息的信使
                        Intent intent = new Intent();
                        //设置意图要对应的动作
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        //设置要存放消息的地址 这里是放到当前app的Package
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        //在当前Activity开始新的Activity，这个新的Activity由意图来指定。
                        context.startActivity(intent);


                    }
                });
        return dialog;
    }

    /**
     * 弹出文本提示框
     *
     * @param context 上下文
     */
    public static void showTextDialog(final Context context, String desText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is created before the layout is inflated, so the button listener below can
        // capture it as a final local and dismiss it.
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent and attached later through setView, before
        // show is called.
        View view = inflater.inflate(R.layout.ui_textalertdialog2, null);
        final TextView desTv = view.findViewById(R.id.desTv2);
        final Button okButtom = view.findViewById(R.id.botton_2);
        okButtom.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        okButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });
        desTv.setText(desText);
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        // This key listener consumes the back key and outside touches are disabled, so the button
        // is the only way to close the dialog.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;

                } else {
                    // Every other key is left to the dialog's default handling.
                    return false; //默认返回 false
                }
            }
        });

        alertDialog.show();
    }

}
