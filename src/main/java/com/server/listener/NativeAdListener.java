/*
 * Adds delivery of a loaded native ad list to the lifecycle callbacks.
 */
package com.server.listener;

import com.server.pojo.AdInfoPoJo;

import java.util.List;

public interface NativeAdListener extends AdStateListener{
    void onNativeAdsLoaded(List<AdInfoPoJo> ads);
}
