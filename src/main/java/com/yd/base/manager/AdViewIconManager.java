/*
 * An icon request with a pixel size, registered and started under the "_icon" suffix.
 */
package com.yd.base.manager;

import android.content.Context;

import com.yd.base.interfaces.AdViewIconListener;

/**
 * Icon 广告请求，宽高为像素
 */
public class AdViewIconManager extends AdViewManager {
    public int width;
    public int height;

    public AdViewIconManager(Context context, String key, int width, int height, AdViewIconListener listener) {
        super(context, key, "_icon", listener);
        this.width = width;
        this.height = height;
    }

    public void requestIcon() {
        // The suffix must equal the constructor's suffix, or the listener lookup by key plus
        // suffix finds nothing.
        requestAd("_icon");
    }
}
