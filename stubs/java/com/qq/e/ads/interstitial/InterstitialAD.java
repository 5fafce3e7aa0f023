/*
 * Plain stand-in for the Tencent GDT (广点通 / 优量汇) ad SDK, com.qq.e, which is not served. Only the
 * members the app calls; no network and no ads: every load reports "no ad" (onNoAD with an AdError)
 * on the main looper.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.NoAD;

/**
 * 插屏广告
 */
public class InterstitialAD {
    private InterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAD.post(new NoAD.Callback() {
            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    listener.onNoAD(adError);
                }
            }
        });
    }

    /**
     * 没有加载到广告，不展示
     */
    public void show() {
    }

    /**
     * 释放广告：没有加载的广告，无需释放
     */
    public void destroy() {
    }
}
