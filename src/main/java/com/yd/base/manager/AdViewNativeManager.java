/*
 * A native request carrying the ad count and image size, registered under "_native"; doS2sMode
 * maps that suffix to type 3.
 */
package com.yd.base.manager;

import android.app.Activity;

import com.yd.base.interfaces.AdViewNativeListener;

/**
 * 原生广告请求：条数与图片宽高
 */
public class AdViewNativeManager extends AdViewManager {
    public int adCount;
    public int width;
    public int height;

    public AdViewNativeManager(Activity activity, String key, int adCount, int width, int height, AdViewNativeListener listener) {
        super(activity, key, "_native", listener);
        this.adCount = adCount;
        this.width = width;
        this.height = height;
    }
}
