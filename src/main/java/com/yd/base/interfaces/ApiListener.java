/*
 * AdViewManager's config callback: success starts the rollover, and failure falls back to the
 * in-house service.
 */
package com.yd.base.interfaces;

import com.yd.base.pojo.AdRation;

/**
 * 广告配置请求结果
 */
public interface ApiListener {

    void onSuccess(AdRation adRation);

    void onFailed();
}
