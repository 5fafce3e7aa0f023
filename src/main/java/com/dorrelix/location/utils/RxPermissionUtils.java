/*
 * Requests runtime permissions through RxPermissions on API 23 and above. A denial is handled
 * either by passing the result to a callback or by showing a dialog that offers the app's system
 * settings page. Below API 23, every request method does nothing: no callback runs and no dialog
 * appears. The per-permission path reuses one statically cached dialog per activity. The
 * all-at-once path builds a new dialog for each denial. The single-permission helpers all go
 * through the callback variant.
 */
package com.dorrelix.location.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissionUtils {

    /**
     * This field and mDialogActivity are the only shared state; both are written only in
     * showDialog.
     */
    private static AlertDialog mDialog;

    private static Activity mDialogActivity;

    /**
     * API 23 (Android M) is where runtime permission requests begin.
     */
    private static boolean IsBiggerAndroidM() {
        if (Build.VERSION.SDK_INT >= 23) {
            return true;
        }
        return false;
    }

    /**
     * request emits one combined boolean that is true only if every listed permission was granted;
     * the listener is called with it whether the result is true or false.
     */
    public static void requestPermissions(Activity activity, OnPermisstionRejectListener onPermisstionRejectListener, String... permissions) {
        if (IsBiggerAndroidM()) {

            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(permissions).subscribe(granted -> {
                onPermisstionRejectListener.onPermissionReject(granted);
            });
        }
    }

    /**
     * Only a denial has a visible effect: a new settings dialog whose cancel button runs the
     * caller's listener.
     */
    public static void requestPermissions(final Activity activity, DialogInterface.OnClickListener onClickListener
            , String... permissions) {
        if (IsBiggerAndroidM()) {

            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(permissions).subscribe(granted -> {
                if (!granted) {
                    showInfoDialog(activity, onClickListener);
                }

            });
        }
    }


    /**
     * requestEach emits one result per permission, so denying two permissions calls showDialog
     * twice, and the second call re-shows the cached dialog.
     */
    public static void requestEachPermissions(final Activity activity, DialogInterface.OnClickListener onClickListener
            , String... permissions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);


            rxPermissions
                    .requestEach(permissions)
                    .subscribe(permission -> {
                        if (!permission.granted) {
                            showDialog(activity, onClickListener);
                        }
                    });
        }
    }

    public static void requestCameraPermission(Activity activity,
                                               OnPermisstionRejectListener rejectListener) {
        // Each helper below passes one manifest permission to the callback variant, so they share
        // its API 23 check and its callback behaviour.
        requestPermissions(activity, rejectListener, Manifest.permission.CAMERA);
    }


    public static void requestWriteStoragePermission(Activity activity,
                                                     OnPermisstionRejectListener rejectListener) {
        requestPermissions(activity, rejectListener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    public static void requestReadStoragePermission(Activity activity,
                                                    OnPermisstionRejectListener rejectListener) {
        requestPermissions(activity, rejectListener, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    public static void requestReadContactsPermission(Activity activity,
                                                     OnPermisstionRejectListener rejectListener) {
        requestPermissions(activity, rejectListener, Manifest.permission.READ_CONTACTS);
    }


    public static void requestWriteContactsPermission(Activity activity,
                                                      OnPermisstionRejectListener rejectListener) {
        requestPermissions(activity, rejectListener, Manifest.permission.WRITE_CONTACTS);
    }


    public static void requestReocrdPermission(Activity activity,
                                               OnPermisstionRejectListener rejectListener) {
        requestPermissions(activity, rejectListener, Manifest.permission.RECORD_AUDIO);
    }


    private static void showDialog(final Activity activity, DialogInterface.OnClickListener onClickListener
    ) {
        // The dialog is cached statically and later calls from the same activity reshow it. It
        // keeps the listener it was built with; a different activity gets a new dialog.
        if (mDialog == null || mDialogActivity != activity) {
            mDialogActivity = activity;
            mDialog = showInfoDialog(activity, onClickListener);
        } else {
            mDialog.show();
        }
    }

    /**
     * Confirm opens the app's settings page and leaves the activity running. Cancel sets
     * RESULT_CANCELED and finishes the activity.
     */
    public static void showWarmingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("操作需要权限，请点击“设置”-“权限”-打开所需权限。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //Intent 是 Activity 之间传递消息的信使
                        Intent intent = new Intent();
                        //设置意图要对应的动作
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        //设置要存放消息的地址 这里是放到当前app的Package
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        //在当前Activity开始新的Activity，这个新的Activity由意图来指定。
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * The dialog is built, shown and returned, so showDialog can cache it. The message is fixed
     * text with the app name read through the application context, and the cancel button runs the
     * caller's listener.
     */
    public static AlertDialog showInfoDialog(final Activity activity, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您拒绝了系统授权摄像头权限，请到设置-应用-" +
                        MyApplication.getContext().getResources().getString(R.string.app_name)
                        + "-权限-相机，开启相机权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //Intent 是 Activity 之间传递消息的信使
                        Intent intent = new Intent();
                        //设置意图要对应的动作
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        //设置要存放消息的地址 这里是放到当前app的Package
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        //在当前Activity开始新的Activity，这个新的Activity由意图来指定。
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", onClickListener)
                .show();
    }


    /**
     * Called with the combined grant result from request: true when every requested permission was
     * granted.
     */
    public interface OnPermisstionRejectListener {

        /**
         * 权限申请结果回调
         *
         * @param isPermissionStatus 是否已授权
         */
        void onPermissionReject(boolean isPermissionStatus);
    }
}
