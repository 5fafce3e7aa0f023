/*
 * Plain stand-in for the Tencent GDT (广点通 / 优量汇) ad SDK, com.qq.e, which is not served. Only the
 * members the app calls; no network and no ads: every load reports "no ad" (onNoAD with an AdError)
 * on the main looper.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.NoAD;

/**
 * Banner 广告 View
 */
public class BannerView extends FrameLayout {
    private BannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /**
     * 轮播间隔秒数，0 为不轮播
     */
    public void setRefresh(int refresh) {
    }

    public void setADListener(BannerADListener listener) {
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

    public void destroy() {
        listener = null;
    }
}
