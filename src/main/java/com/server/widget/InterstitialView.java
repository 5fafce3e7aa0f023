/*
 * Requests one square ad sized from the screen width and holds the returned view, leaving the
 * dialog or other window to the caller. Presenter callbacks map onto AdStateListener as in the
 * other widgets.
 */
package com.server.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.server.AdPresenter;
import com.server.listener.AdListener;
import com.server.listener.AdStateListener;
import com.server.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.DeviceUtil;

import java.util.List;

/**
 * 自有广告服务的插屏：收到广告 View 后放入自身，由调用方放进弹窗
 * 回调：onAdReady 展示，onAdComplete 没有广告，onAdRender 点击
 */
public class InterstitialView extends FrameLayout {
    private final Activity activity;
    private final String appId;
    private final String placementId;
    private final AdStateListener listener;

    public InterstitialView(Activity activity, String appId, String placementId, AdStateListener listener) {
        super(activity);
        this.activity = activity;
        this.appId = appId;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * 方形，边长为屏幕宽度的 4/5
     */
    public void loadAd() {
        // Multiplying before dividing keeps the truncation to one step. A 1079 px screen gives
        // 4316 / 5 = 863, where dividing first would give 860.
        int size = DeviceUtil.getMobileWidth() * 4 / 5;
        new AdPresenter.Builder(activity).setAppId(appId).setPlacementId(placementId).setWidth(size).setHeight(size).setCount(1).setListener(new AdListener() {
            @Override
            public void onADView(View adView) {
                // Any earlier ad view is dropped, so a second loadAd leaves only the new one.
                removeAllViews();
                addView(adView);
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
                // Native data cannot fill this view and is reported as no ad.
                listener.onAdComplete();
            }
        }).build().show(2);
    }
}
