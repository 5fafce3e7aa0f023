/*
 * Loads a single banner through the openadsdk library into the host view group and reports its
 * clicks and impressions. load registers the class under the key "头条_1" only when TTAdNative can
 * be found, so the adapter is absent when the library is not on the classpath. handle builds a
 * 600x150 slot from the configured place and requests the banner. On load it swaps the banner into
 * viewGroup before wiring click, show, download and dislike callbacks. Errors from the library are
 * logged and passed to onFailed.
 */
package com.yd.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.BannerAdAdapter;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;
import com.yd.tt.config.TTAdManagerHolder;

/**
 * 头条banner
 */
public class TtBannerAdapter extends BannerAdAdapter {
    private TTAdNative adNative;

    @Override
    protected void disposeError(YdError error) {
        // Logs a copy built from the error's code and message, then signals failure; unlike the
        // interstitial and native adapters, no error report is sent.
        LogcatUtil.e("banner-error-tt == " + new YdError(error.getCode(), error.getMsg()));
        onFailed();
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            // Class.forName throws rather than returning null when the class is missing, so the
            // empty catch block is the path that skips registration.
            Class<?> adClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
            if (adClass != null) {
                registry.registerClass("头条_" + getAdType(), TtBannerAdapter.class);
            }
        } catch (ClassNotFoundException e) {

        }
    }

    private static int getAdType() {
        return 1;
    }

    @Override
    public void handle() {
        // Nothing is requested, logged or reported unless the base class says the configuration is
        // ready.
        if (isConfigDataReady()) {
            adNative = TTAdManagerHolder.getTTAdNative(activityRef.get(), adPlace.appId);
            TTAdManagerHolder.getInstance(activityRef.get()).requestPermissionIfNecessary(activityRef.get());

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adPlace.adPlaceId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(600, 150)
                    .build();

            // The load is asynchronous; reportLog below runs as soon as the request is issued,
            // before any callback.
            adNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {

                @Override
                public void onError(int code, String message) {
                    disposeError(new YdError(code, message));
                }

                @Override
                public void onBannerAdLoad(TTBannerAd ad) {
                    // A null ad or a null banner view ends the callback silently, with neither
                    // success nor failure signalled.
                    if (ad == null) return;

                    View bannerView = ad.getBannerView();
                    if (bannerView == null) return;

                    // Clearing viewGroup first leaves this banner as the container's only child.
                    viewGroup.removeAllViews();
                    viewGroup.addView(bannerView);

                    // Success is signalled as soon as the view is attached, before the library
                    // reports it shown.
                    onYdAdSuccess();
                    //设置广告互动监听回调
                    ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdReportManager.getInstance().reportClick(key, uuid, ration);
                            onYdAdClick();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AdReportManager.getInstance().reportImpression(key, uuid, ration);
                        }
                    });
                    //设置下载监听，用于监听下载、安装的状态
                    bindDownloadListener(ad);

                    // Choosing any dislike reason hides the whole host container; cancelling
                    // leaves it as it is.
                    ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s) {
                            viewGroup.setVisibility(View.GONE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            AdReportManager.getInstance().reportLog(key, uuid, ration);
        }
    }

    @Override
    public void destroy() {
    }

    private void bindDownloadListener(TTBannerAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogcatUtil.i("点击图片开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Progress is reported repeatedly, so the flag limits the in-progress message to
                // one per adapter instance; it is never reset.
                if (!downloadHintShown) {
                    downloadHintShown = true;
                    LogcatUtil.i("下载中，点击图片暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogcatUtil.i("下载暂停，点击图片继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogcatUtil.i("下载失败，点击图片重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogcatUtil.i("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogcatUtil.i("点击图片安装");
            }
        });
    }


    private boolean downloadHintShown = false;
}
