/*
 * Interstitial callbacks for display and click, plus the inherited failure callback.
 */
package com.yd.base.interfaces;

/**
 * 插屏广告监听
 */
public interface AdViewInterstitialListener extends AdViewListener {

    void onAdDisplay();

    void onAdClick();
}
