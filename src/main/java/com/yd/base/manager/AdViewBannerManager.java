/*
 * Holds the target container and size for a banner request. It registers its listener under the
 * key plus "_banner" through AdViewManager's constructor.
 */
package com.yd.base.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.yd.base.interfaces.AdViewBannerListener;

/**
 * Banner 广告请求，广告放入 viewGroup
 */
public class AdViewBannerManager extends AdViewManager {
    public ViewGroup viewGroup;
    public int width;
    public int height;

    public AdViewBannerManager(Activity activity, String key, ViewGroup viewGroup, int width, int height, AdViewBannerListener listener) {
        super(activity, key, "_banner", listener);
        this.viewGroup = viewGroup;
        this.width = width;
        this.height = height;
    }
}
