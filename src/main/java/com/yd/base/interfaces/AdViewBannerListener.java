/*
 * Banner callbacks for a received ad and a click, plus the shared failure callback.
 */
package com.yd.base.interfaces;

/**
 * Banner 广告监听
 */
public interface AdViewBannerListener extends AdViewListener {

    void onReceived();

    void onAdClick();
}
