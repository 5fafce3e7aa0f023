/*
 * Requests Android runtime permissions through RxPermissions and, when the user refuses, shows
 * dialogs that lead to the app's system settings page. Below Android M the request methods start
 * no request: the boolean one reports success and the others do nothing, since permissions there
 * are granted at install. A denial reaches the caller's listener, a dialog from showInfoDialog, or
 * a single shared dialog kept in mDialog through showDialog. Both dialog builders use a positive
 * button that opens the app details screen for the activity's package.
 */
package com.lk.chatlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxPermissionUtils {


    /**
     * True for API level 23 (Android M) and above, the levels where runtime permission requests
     * apply.
     */
    private static boolean IsBiggerAndroidM() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

    /**
     * Asks for all permissions at once; request emits one Boolean that is true only if every
     * permission was granted, so one denial among several still shows a single info dialog whose
     * negative button runs listener.
     */
    public static void requestPermissions(final Activity activity, DialogInterface.OnClickListener listener, final String message, String... permisions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            Disposable disposable = rxPermissions.request(permisions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (!aBoolean) {
                        showInfoDialog(activity, message, listener);
                    }
                }
            });
        }
    }


    /**
     * Returns true at once below M or when every permission is already granted. At the first
     * missing one it starts a request for the whole set and returns false before the user answers,
     * so false means pending, not denied. The listener later gets the combined result: asking for
     * camera and audio and refusing audio delivers false.
     */
    public static boolean requestPermissions(final Activity activity, final OnPermisstionRejectListener listener, String... permisions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            for (String permisiton :
                    permisions) {
                if (!rxPermissions.isGranted(permisiton)) {
                    Disposable disposable = rxPermissions.request(permisions).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            listener.onPermissionReject(aBoolean);
                        }
                    });
                    return false;
                }
            }
            return true;
        }
        return true;
    }


    /**
     * requestEach emits one Permission per requested name, so asking for three and refusing two
     * gives two denials; both go through showDialog so they share one dialog instead of stacking.
     */
    public static void requestEachPermissions(final Activity activity, final String message, final DialogInterface.OnClickListener listener, String... permisions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            Disposable disposable = rxPermissions.requestEach(permisions).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (!permission.granted) {
                        showDialog(activity, message, listener);
                    }
                }
            });
        }
    }


    /**
     * These single-permission helpers discard the boolean from requestPermissions, so callers
     * learn the outcome only through the listener, and only when a request was actually started.
     */
    public static void requestCameraPermission(final Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.CAMERA);
    }

    public static void requestWriteStoragePermission(final Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestReadStoragePermission(final Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestReadContactsPermission(final Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.READ_CONTACTS);
    }

    public static void requestWriteContactsPermission(final Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.WRITE_CONTACTS);
    }

    public static void requestReocrdPermission(final Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.RECORD_AUDIO);
    }


    /**
     * Shared by all calls. showDialog keeps it while it is still showing for the same activity,
     * and otherwise builds a new one with the current message, listener and activity.
     */
    private static AlertDialog mDialog;

    /**
     * A new dialog is built when none exists, when the kept one belongs to another activity or
     * when it was dismissed; tagging the owner lets the next call compare activities.
     */
    private static void showDialog(Activity activity, final String message, DialogInterface.OnClickListener listener) {
        if (mDialog == null || mDialog.getOwnerActivity() != activity || !mDialog.isShowing()) {
            mDialog = showInfoDialog(activity, message, listener);
            mDialog.setOwnerActivity(activity);
        }
    }

    /**
     * Fixed warning dialog: the positive button opens this app's system details page, and the
     * negative button finishes the activity with result code 0 (Activity.RESULT_CANCELED), so a
     * caller waiting for a result sees a cancel.
     */
    public static void showWarmingDialog(Activity activity) {
        new android.support.v7.app.AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("操作需要权限，请点击“设置”-“权限”-打开所需权限。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.setResult(0);
                        activity.finish();
                    }
                }).show();
    }

    /**
     * Shows the dialog immediately and returns it so showDialog can keep a handle; the negative
     * button is the caller's listener, letting each caller decide what cancelling does.
     */
    public static AlertDialog showInfoDialog(final Activity activity, String message, DialogInterface.OnClickListener listener) {

        return new android.support.v7.app.AlertDialog.Builder(activity).setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", listener).show();
    }

    /**
     * Receives the combined result of a request started by requestPermissions: true only if every
     * permission was granted.
     */
    public interface OnPermisstionRejectListener {
        void onPermissionReject(boolean isGranted);
    }
}
