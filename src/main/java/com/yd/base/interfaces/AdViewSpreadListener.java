/*
 * Splash callbacks for display, close and click, plus the inherited failure callback.
 */
package com.yd.base.interfaces;

/**
 * 开屏广告监听
 */
public interface AdViewSpreadListener extends AdViewListener {

    void onAdDisplay();

    void onAdClose();

    void onAdClick();
}
