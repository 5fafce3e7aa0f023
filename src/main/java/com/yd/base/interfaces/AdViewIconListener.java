/*
 * Icon callbacks: display with the view, a click, and the inherited failure callback.
 */
package com.yd.base.interfaces;

import android.view.View;

/**
 * Icon 广告监听，展示时交出广告 View，由调用方加入布局
 */
public interface AdViewIconListener extends AdViewListener {

    void onAdDisplay(View view);

    void onAdClick();
}
