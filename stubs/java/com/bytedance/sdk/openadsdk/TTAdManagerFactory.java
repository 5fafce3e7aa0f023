/*
 * Plain stand-in for the ByteDance (Pangle / 穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not
 * served. Only the members the app calls; no network and no ads: every load reports "no ad" through
 * its onError callback on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * 获取 TTAdManager。这里的实现不请求网络，每次加载都在主线程回调 onError(20001, "没有广告")。
 */
public class TTAdManagerFactory {
    private static final int ERROR_NO_AD = 20001;
    private static final String MSG_NO_AD = "没有广告";
    private static TTAdManager instance;

    public static synchronized TTAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new NoAdManager();
        }
        return instance;
    }

    private static class NoAdManager implements TTAdManager {
        @Override
        public TTAdManager setAppId(String appId) {
            // The app id and name are thrown away here, unlike the SDK, which keeps them in its
            // configuration.
            return this;
        }

        @Override
        public TTAdManager setName(String name) {
            return this;
        }

        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoAdNative();
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    }

    private static class NoAdNative implements TTAdNative {
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Each load only posts onError with code 20001 to the main looper and ignores the slot and
         * timeout, unlike the SDK, which requests an ad over the network and can deliver one.
         */
        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MSG_NO_AD);
                }
            });
        }

        @Override
        public void loadInteractionAd(AdSlot adSlot, final InteractionAdListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MSG_NO_AD);
                }
            });
        }

        @Override
        public void loadBannerAd(AdSlot adSlot, final BannerAdListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MSG_NO_AD);
                }
            });
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MSG_NO_AD);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MSG_NO_AD);
                }
            });
        }
    }
}
