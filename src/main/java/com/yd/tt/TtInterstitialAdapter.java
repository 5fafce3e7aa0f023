/*
 * Requests an interstitial through the openadsdk library and shows it as soon as it loads, over
 * the activity held by activityRef. load registers the class under "头条_2" only when TTAdNative can
 * be found. handle builds a 600x600 slot. The load callback attaches click and show listeners,
 * adds an empty download listener for download-type ads, and then shows the ad. Failures are
 * logged, reported with a prefixed code and passed to onFailed.
 */
package com.yd.tt;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.InterstitialAdAdapter;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;
import com.yd.tt.config.TTAdManagerHolder;

/**
 * 头条插屏广告
 */
public class TtInterstitialAdapter extends InterstitialAdAdapter {
    private TTAdNative adNative;

    private static int getAdType() {
        return 2;
    }

    @Override
    public void destroy() {

    }

    public static void load(AdViewAdRegistry registry) {
        try {
            // Class.forName throws when the class is missing, so registration is skipped through
            // the catch block, which only prints the trace.
            Class<?> adClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
            if (adClass != null) {
                registry.registerClass("头条_" + getAdType(), TtInterstitialAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handle() {
        // Without ready configuration nothing is requested or reported.
        if (isConfigDataReady()) {
            adNative = TTAdManagerHolder.getTTAdNative(activityRef.get(), adPlace.appId);
            TTAdManagerHolder.getInstance(activityRef.get()).requestPermissionIfNecessary(activityRef.get());

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adPlace.adPlaceId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(600, 600)
                    .build();

            // The load is asynchronous; reportLog below is sent when the request is issued, not
            // when the ad arrives.
            adNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
                @Override
                public void onError(int code, String message) {
                    disposeError(new YdError(code, message));
                }

                @Override
                public void onInteractionAdLoad(TTInteractionAd ad) {
                    ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            AdReportManager.getInstance().reportClick(key, uuid, ration);
                            onYdAdClick();
                        }

                        // The impression report and onYdAdShow wait for the library's show event,
                        // not for the load.
                        @Override
                        public void onAdShow() {
                            AdReportManager.getInstance().reportImpression(key, uuid, ration);
                            onYdAdShow();
                        }

                        @Override
                        public void onAdDismiss() {
                        }
                    });
                    //下载类型的广告
                    if (ad.getInteractionType() == 4) {
                        // Every callback here is empty, so download progress has no effect on the
                        // adapter.
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
                    }
                    // The ad is shown straight from the load callback and no reference is kept, so
                    // destroy has nothing to release.
                    ad.showInteractionAd(activityRef.get());
                }
            });

            AdReportManager.getInstance().reportLog(key, uuid, ration);
        }
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e("interstitial-error-tt ==== " + error.toString());
        // The library's code is appended to the string "201", so a code of 40001 is reported as
        // "20140001".
        AdReportManager.getInstance().reportError(key, uuid, ration, "201" + error.getCode(), error.getMsg());
        onFailed();
    }
}
