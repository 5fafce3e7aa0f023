/*
 * Native callbacks: onAdDisplay delivers the list of ad data, and each item binds its own views.
 */
package com.yd.base.interfaces;

import com.yd.base.pojo.YdNativePojo;

import java.util.List;

/**
 * 原生（信息流）广告监听
 */
public interface AdViewNativeListener extends AdViewListener {

    void onAdDisplay(List<YdNativePojo> list);

    void onAdClick();
}
