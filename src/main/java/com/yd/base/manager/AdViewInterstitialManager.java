/*
 * An interstitial request that only registers its listener under the "_interstitial" suffix and
 * adds no fields of its own.
 */
package com.yd.base.manager;

import android.app.Activity;

import com.yd.base.interfaces.AdViewInterstitialListener;

/**
 * 插屏广告请求
 */
public class AdViewInterstitialManager extends AdViewManager {

    public AdViewInterstitialManager(Activity activity, String key, AdViewInterstitialListener listener) {
        super(activity, key, "_interstitial", listener);
    }
}
