/*
 * Plain stand-in for the ByteDance (Pangle / 穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not
 * served. Only the members the app calls; no network and no ads: every load reports "no ad" through
 * its onError callback on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * 插屏广告
 */
public interface TTInteractionAd {

    void setAdInteractionListener(AdInteractionListener listener);

    /**
     * 4 为下载类广告
     */
    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void showInteractionAd(Activity activity);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
