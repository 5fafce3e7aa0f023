/*
 * Loads a splash ad through the openadsdk library sized to the host view group, attaches it, and
 * wires its show, click, skip and time-over events to spreadListener and the skip view. load
 * registers the class under "头条_7", the number returned by onAdReady, when TTAdNative can be
 * found. Load errors go through disposeError, and requestTimeout sends a separate timeout report.
 */
package com.yd.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.SpreadAdAdapter;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;
import com.yd.tt.config.TTAdManagerHolder;

/**
 * 头条开屏广告
 */
public class TtSplashAdapter extends SpreadAdAdapter {
    private TTAdNative adNative;

    private static int onAdReady() {
        return 7;
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            Class<?> adClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
            if (adClass != null) {
                registry.registerClass("头条_" + onAdReady(), TtSplashAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handle() {
        if (isConfigDataReady()) {
            adNative = TTAdManagerHolder.getTTAdNative(activityRef.get(), adPlace.appId);
            // These sizes are read at request time; if viewGroup has not been measured yet, both
            // are 0 and go into the slot as they are.
            int measuredWidth = viewGroup.getMeasuredWidth();
            int measuredHeight = viewGroup.getMeasuredHeight();

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adPlace.adPlaceId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(measuredWidth, measuredHeight)
                    .build();

            adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    disposeError(new YdError(code, message));
                }

                @Override
                public void onTimeout() {

                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    // A null ad ends the callback without success or failure being signalled.
                    if (ad == null) {
                        return;
                    }

                    View splashView = ad.getSplashView();
                    viewGroup.removeAllViews();
                    viewGroup.addView(splashView);

                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdReportManager.getInstance().reportClick(key, uuid, ration);
                            onYdAdClick();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // The display callback, impression report, skip wiring and onSuccess
                            // all wait for the library's show event, and all are skipped when
                            // spreadListener is null.
                            if (spreadListener != null) {
                                spreadListener.onAdDisplay();
                                AdReportManager.getInstance().reportImpression(key, uuid, ration);

                                // The skip view gets its click listener only once the ad has
                                // shown.
                                if (skipView != null && skipClickListener != null) {
                                    skipView.setOnClickListener(skipClickListener);
                                }

                                onSuccess();
                            }
                        }

                        @Override
                        public void onAdSkip() {
                            // The library's own skip event goes to the same listener as a tap on
                            // skipView.
                            if (skipView != null && skipClickListener != null) {
                                skipClickListener.onClick(skipView);
                            }
                        }

                        @Override
                        public void onAdTimeOver() {
                            if (spreadListener != null) {
                                // Marks the ad closed first, then tells the listener.
                                closed = true;
                                spreadListener.onAdClose();
                            }
                        }
                    });
                }
            }, 4000);

            AdReportManager.getInstance().reportLog(key, uuid, ration);
        }
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e("splash-error-tt === " + error.toString());
        // The code is appended to "202", so a library code of 40001 is reported as "20240001".
        AdReportManager.getInstance().reportError(key, uuid, ration, "202" + error.getCode(), error.getMsg());
        onFailed();
    }

    @Override
    public void requestTimeout() {
        // Without a ration no timeout report is sent; the code and message are fixed strings.
        if (ration != null) {
            AdReportManager.getInstance().reportError(key, uuid, ration, "2027423", "拉取广告时间超时");
        }
    }
}
