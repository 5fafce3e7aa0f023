/*
 * Loads a server-side interstitial ad and shows it in a dialog over the current Activity. It
 * registers under "s2s_2" only if the InterstitialView class can be loaded. initAdapter copies the
 * key, uuid and listener from the interstitial manager, and handle then starts the load. When the
 * ad is ready, the listener is told and the dialog is shown, but only while the inherited
 * isNeedShowAds flag is set. The other widget callbacks are mapped to failure or click.
 */
package com.yd.s2s;

import android.app.Activity;
import android.content.Context;

import com.server.listener.AdStateListener;
import com.server.widget.InterstitialView;
import com.yd.base.adapter.AdAdapter;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.interfaces.AdViewInterstitialListener;
import com.yd.base.manager.AdViewInterstitialManager;
import com.yd.base.manager.AdViewManager;
import com.yd.base.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;
import com.yd.s2s.widget.AdDialog;

public class InterstitialAdapter extends AdAdapter {
    private AdViewInterstitialListener interstitialListener;
    private Activity activity;
    private InterstitialView interstitialView;

    private static int getAdType() {
        return 2;
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            Class<?> clazz = Class.forName("com.server.widget.InterstitialView");
            if (clazz != null) {
                registry.registerClass("s2s_" + getAdType(), InterstitialAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        // The context must be an Activity: the cast throws otherwise, and the dialog later needs
        // this Activity as its owner.
        activity = (Activity) context;
        this.ration = ration;
        key = ((AdViewInterstitialManager) adViewManagerReference.get()).key;
        uuid = ((AdViewInterstitialManager) adViewManagerReference.get()).uuid;
        interstitialListener = (AdViewInterstitialListener) adViewManager.getAdInterface(key, "_interstitial");
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void handle() {
        // With no listener there is nobody to report a failure to, so the call is only logged.
        if (interstitialListener == null) {
            LogcatUtil.i("回调监听未初始化");
            return;
        } else if (activity == null) {
            interstitialListener.onAdFailed(new YdError("未能获取到上下文"));
            return;
        }
        interstitialView = new InterstitialView(activity, key, uuid, new AdStateListener() {
            @Override
            public void onAdReady() {
                // If showing is no longer wanted when the ad arrives, the ready ad is dropped:
                // there is no success call and no dialog.
                if (isNeedShowAds) {
                    onSuccess();
                    if (interstitialListener != null) {
                        interstitialListener.onAdDisplay();
                        // The dialog is created only when a listener exists, so a null listener
                        // means the ad is never shown.
                        AdDialog adDialog = new AdDialog(activity, interstitialView);
                        adDialog.show();
                    }
                }
            }

            @Override
            public void onAdComplete() {
                if (interstitialListener != null) {
                    interstitialListener.onAdFailed(new YdError("未从服务端获取到广告信息"));
                    // isAdReturn is set only when a listener exists to receive the failure.
                    isAdReturn = true;
                }
            }

            @Override
            public void onAdRender() {
                if (interstitialListener != null) {
                    interstitialListener.onAdClick();
                }
            }
        });
        // No size is passed, unlike the banner and icon loads.
        interstitialView.loadAd();
    }
}
