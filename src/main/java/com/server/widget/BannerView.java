/*
 * A FrameLayout that requests one ad from AdPresenter at a size the caller gives and hosts the
 * returned view. AdPresenter callbacks are translated into AdStateListener calls, so failures and
 * native-only results both end as onAdComplete.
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

import java.util.List;

/**
 * 自有广告服务的 Banner：收到广告 View 后放入自身
 * 回调：onAdReady 展示，onAdComplete 没有广告，onAdRender 点击
 */
public class BannerView extends FrameLayout {
    private final Activity activity;
    private final String appId;
    private final String placementId;
    private final AdStateListener listener;

    public BannerView(Activity activity, String appId, String placementId, AdStateListener listener) {
        super(activity);
        this.activity = activity;
        this.appId = appId;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Each call builds a new AdPresenter request with a count of 1 and passes the width and height
     * through unchanged.
     */
    public void loadAd(int width, int height) {
        new AdPresenter.Builder(activity).setAppId(appId).setPlacementId(placementId).setWidth(width).setHeight(height).setCount(1).setListener(new AdListener() {
            @Override
            public void onADView(View adView) {
                // Clearing first means a repeated loadAd replaces the old ad instead of stacking
                // it.
                removeAllViews();
                addView(adView);
                // listener must be non-null, because every callback dereferences it without a
                // check.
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
                // 原生数据无法以 Banner 展示
                listener.onAdComplete();
            }
        }).build().show(1);
    }
}
