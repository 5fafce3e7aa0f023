/*
 * Plain stand-in for the ByteDance (Pangle / 穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not
 * served. Only the members the app calls; no network and no ads: every load reports "no ad" through
 * its onError callback on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * 广告请求接口
 */
public interface TTAdNative {

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener);

    void loadBannerAd(AdSlot adSlot, BannerAdListener listener);

    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
