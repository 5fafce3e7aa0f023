/*
 * Plain stand-in for the ByteDance (Pangle / 穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not
 * served. Only the members the app calls; no network and no ads: every load reports "no ad" through
 * its onError callback on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * 开屏广告
 */
public interface TTSplashAd {

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
