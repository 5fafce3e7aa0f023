/*
 * Loads a rewarded video through the openadsdk library, shows it right away and relays close,
 * completion and reward events to videoListener. load registers the class under "头条_5" only when
 * TTRewardVideoAd can be found. In handle the slot carries adCount and the base class's
 * orientation. The load callback stores the ad, attaches interaction and download listeners, shows
 * it and clears the stored reference. destroy drops both library references.
 */
package com.yd.tt;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.VideoAdAdapter;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;
import com.yd.tt.config.TTAdManagerHolder;

/**
 * 头条激励视频广告
 */
public class TtRewardVideoAdapter extends VideoAdAdapter {
    private TTAdNative adNative;
    private TTRewardVideoAd rewardVideoAd;

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e("video-error-tt == " + new YdError(error.getCode(), error.getMsg()));
        onFailed();
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            // The presence check here uses the reward video class itself rather than TTAdNative.
            Class<?> adClass = Class.forName("com.bytedance.sdk.openadsdk.TTRewardVideoAd");
            if (adClass != null) {
                registry.registerClass("头条_" + getAdType(), TtRewardVideoAdapter.class);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    private static int getAdType() {
        return 5;
    }

    @Override
    public void handle() {
        if (isConfigDataReady()) {
            // No permission request is made here, unlike the banner, interstitial and native
            // adapters.
            adNative = TTAdManagerHolder.getTTAdNative(activityRef.get(), adPlace.appId);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adPlace.adPlaceId)
                    .setSupportDeepLink(true)
                    .setAdCount(adCount)
                    .setImageAcceptedSize(1080, 1920)
                    .setUserID("")
                    .setMediaExtra("")
                    .setOrientation(orientation)
                    .build();

            adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    disposeError(new YdError(code, message));
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    rewardVideoAd = ad;

                    // onYdAdShow is signalled as soon as the ad loads, before the library's own
                    // onAdShow callback, which does nothing here.
                    onYdAdShow();
                    //添加监听,ad对象
                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {//show的时候回调
                        }

                        @Override
                        public void onAdVideoBarClick() {//广告条被点击时回调
                        }

                        @Override
                        public void onAdClose() {//广告关闭的时候回调
                            // videoListener is called without a null check, so it must be set
                            // before the ad is shown.
                            videoListener.onAdClose();
                        }

                        @Override
                        public void onVideoComplete() {//视频播放完成回调
                            videoListener.onVideoComplete();
                        }

                        @Override
                        public void onVideoError() {//播放出错回调
                            // A playback error goes through the same failure path as a load error.
                            disposeError(new YdError("未获取到广告-TT"));
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            // The flag, amount and name from the library are not passed on; every
                            // verify callback, even one with rewardVerify false, triggers
                            // onRewardVerify.
                            videoListener.onRewardVerify();
                        }
                    });

                    rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            // downloading is set while a download is active and cleared on idle;
                            // nothing else in the class reads it.
                            downloading = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!downloading) {
                                downloading = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });

                    // Clearing the field after showing means this ad is shown only once; a later
                    // load stores a fresh ad.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.showRewardVideoAd(activityRef.get());
                        rewardVideoAd = null;
                    }
                }

                @Override
                public void onRewardVideoCached() {
                }
            });

            AdReportManager.getInstance().reportLog(key, uuid, ration);
        }
    }

    private boolean downloading = false;

    @Override
    public void destroy() {
        // Drops both references so the loaded ad and the loader can be released after the adapter
        // is done.
        adNative = null;
        rewardVideoAd = null;
    }
}
