/*
 * Plain stand-in for the Tencent GDT (广点通 / 优量汇) ad SDK, com.qq.e, which is not served. Only the
 * members the app calls; no network and no ads: every load reports "no ad" (onNoAD with an AdError)
 * on the main looper.
 */
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程回调"没有广告"（错误码 5004）
 */
public class NoAD {
    public static final int ERROR_NO_AD = 5004;
    public static final String MSG_NO_AD = "没有广告";

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onNoAD(AdError adError);
    }

    public static void post(final Callback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onNoAD(new AdError(ERROR_NO_AD, MSG_NO_AD));
            }
        });
    }
}
