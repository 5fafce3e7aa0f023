/*
 * Builds a native ad request and fires it from the constructor, configuring AdPresenter with app
 * id, placement, size and count and adapting its callbacks onto NativeAdListener.
 */
package com.server.widget;

import android.content.Context;
import android.view.View;

import com.server.AdPresenter;
import com.server.listener.AdListener;
import com.server.listener.NativeAdListener;
import com.server.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;

import java.util.List;

/**
 * 原生请求类
 */
public class NativeReq {

    public NativeReq(Context context, String appid, String placementid, int count, int screenWidth, int screenHeight, final NativeAdListener listener) {
        new AdPresenter.Builder(context).setAppId(appid).setPlacementId(placementid).setWidth(screenWidth).setHeight(screenHeight).setCount(count).setListener(new AdListener() {
            @Override
            public void onADView(View adView) {
            }

            @Override
            public void onAdFailed(YdError ydError) {
                // A failed request reaches the caller as onAdComplete; the YdError itself is not
                // passed on.
                listener.onAdComplete();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onNativeAdReceived(List<AdInfoPoJo> nativeAdList) {
                // Received ads are forwarded as the presenter's list, while the view and click
                // callbacks are ignored.
                listener.onNativeAdsLoaded(nativeAdList);
            }
        }).build().show(3);
    }
}
