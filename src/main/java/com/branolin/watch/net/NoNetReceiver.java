/*
 * Broadcast receiver that checks for an active, available network on each broadcast and calls
 * doReNet or doOnNotNet on the registered listener.
 */
package com.branolin.watch.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NoNetReceiver extends BroadcastReceiver {
    private static final String TAG = "NoNetReceiver";
    private OnNoNetListener onNoNetListener;

    public void setOnNoNetListener(OnNoNetListener onNoNetListener) {
        this.onNoNetListener = onNoNetListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
        // A null active network counts as no network; when no listener is set, both branches do
        // nothing.
        if (networkInfo != null && networkInfo.isAvailable()) {
            // 有网的时候
            if (onNoNetListener != null) {
                onNoNetListener.doReNet();
            }
        } else {
            // 没网的时候
            if (onNoNetListener != null) {
                onNoNetListener.doOnNotNet();
            }
        }
    }

    /**
     * Set through setOnNoNetListener; exactly one of these methods fires per broadcast.
     */
    public interface OnNoNetListener {
        void doOnNotNet();

        void doReNet();
    }
}
