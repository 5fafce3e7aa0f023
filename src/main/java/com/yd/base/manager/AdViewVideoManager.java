/*
 * A rewarded video request carrying the ad count and orientation, registered under "_video", which
 * the in-house fallback maps to type 5.
 */
package com.yd.base.manager;

import android.app.Activity;

import com.yd.base.interfaces.AdViewVideoListener;

/**
 * 激励视频广告请求：条数与屏幕方向
 */
public class AdViewVideoManager extends AdViewManager {
    public int adCount;
    public int orientation;

    public AdViewVideoManager(Activity activity, String key, int adCount, int orientation, AdViewVideoListener listener) {
        super(activity, key, "_video", listener);
        this.adCount = adCount;
        this.orientation = orientation;
    }
}
