/*
 * Issues the splash ad request directly in the constructor and inserts any returned view into the
 * caller's container. The object keeps no fields, so it does nothing after construction.
 */
package com.server.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.server.AdPresenter;
import com.server.listener.AdListener;
import com.server.listener.AdStateListener;
import com.server.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.DeviceUtil;

import java.util.List;

/**
 * 自有广告服务的开屏：构造即请求，广告 View 铺满容器并放在最底层（容器内的跳过按钮在其上）
 * 回调：onAdReady 展示，onAdComplete 没有广告，onAdRender 点击
 */
public class SplashAd {

    public SplashAd(Activity activity, String appId, String placementId, final ViewGroup container, final AdStateListener listener) {
        // Before layout a container reports 0 width and height, so the screen size is used
        // instead.
        int width = container.getWidth() > 0 ? container.getWidth() : DeviceUtil.getMobileWidth();
        int height = container.getHeight() > 0 ? container.getHeight() : DeviceUtil.getMobileHeight();
        new AdPresenter.Builder(activity).setAppId(appId).setPlacementId(placementId).setWidth(width).setHeight(height).setCount(1).setListener(new AdListener() {
            @Override
            public void onADView(View adView) {
                // Index 0 draws the ad beneath the container's existing children, and MATCH_PARENT
                // makes it fill the container.
                container.addView(adView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdReady();
            }

            @Override
            public void onAdFailed(YdError error) {
                listener.onAdComplete();
            }

            @Override
            public void onAdClick() {
                listener.onAdRender();
            }

            @Override
            public void onNativeAdReceived(List<AdInfoPoJo> pojo) {
                // Native data is not placed in the container; it ends as no ad.
                listener.onAdComplete();
            }
        }).build().show(7);
    }
}
