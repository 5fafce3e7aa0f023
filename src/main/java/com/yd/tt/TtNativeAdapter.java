/*
 * Fetches a batch of feed ads through the openadsdk library, converts each into a YdNativePojo and
 * hands the list to the listener. load registers the class under "头条_3" when TTAdNative can be
 * found. The converter is given this adapter. reportExposure and reportClick are public entry
 * points that send impression and click reports keyed by a caller-supplied outEcpm.
 */
package com.yd.tt;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.NativeAdAdapter;
import com.yd.base.pojo.YdNativePojo;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;
import com.yd.tt.config.TTAdManagerHolder;
import com.yd.tt.config.TtPojoTransfer;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条信息流广告
 */
public class TtNativeAdapter extends NativeAdAdapter {
    private TTAdNative adNative;

    public static void load(AdViewAdRegistry registry) {
        try {
            Class<?> adClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
            if (adClass != null) {
                registry.registerClass("头条_" + getAdType(), TtNativeAdapter.class);
            }
        } catch (ClassNotFoundException e) {

        }
    }

    private static int getAdType() {
        return 3;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void handle() {
        if (isConfigDataReady()) {
            adNative = TTAdManagerHolder.getTTAdNative(activityRef.get(), adPlace.appId);
            TTAdManagerHolder.getInstance(activityRef.get()).requestPermissionIfNecessary(activityRef.get());

            // adCount comes from the base class and sets how many ads one request may return.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adPlace.adPlaceId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(690, 388)
                    .setAdCount(adCount)
                    .build();

            adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    disposeError(new YdError(code, message));
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    // A null or empty batch counts as a failure and goes through disposeError.
                    if (ads == null || ads.isEmpty()) {
                        disposeError(new YdError(0, "没有广告返回"));
                        return;
                    }

                    // Without a listener the loaded ads are dropped and onSuccess is never called.
                    if (listener != null) {
                        List<YdNativePojo> nativePojoList = new ArrayList<YdNativePojo>();
                        for (TTFeedAd ad : ads) {
                            YdNativePojo pojo = new TtPojoTransfer().ttToYd(ad, TtNativeAdapter.this);
                            pojo.uuid = uuid;
                            nativePojoList.add(pojo);
                        }
                        listener.onAdDisplay(nativePojoList);
                        onSuccess();
                    }
                }
            });
        }

        // This log report sits outside the readiness check, so it is sent even when no request was
        // made.
        AdReportManager.getInstance().reportLog(key, uuid, ration);
    }

    public void reportExposure(String outEcpm) {
        // The caller's outEcpm fills the argument place that the other reports fill with uuid.
        AdReportManager.getInstance().reportImpression(key, outEcpm, ration);
    }

    public void reportClick(String outEcpm) {
        // Nothing is forwarded or reported when no listener is set.
        if (listener != null) {
            listener.onAdClick();
            AdReportManager.getInstance().reportClick(key, outEcpm, ration);
        }
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e("native-error-tt == " + new YdError(error.getCode(), error.getMsg()));
        // The code is appended to "202", so a library code of 40001 is reported as "20240001".
        AdReportManager.getInstance().reportError(key, uuid, ration, "202" + error.getCode(), error.getMsg());
        onFailed();
    }
}
