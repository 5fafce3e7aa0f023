/*
 * Plain stand-in for the ByteDance (Pangle / 穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not
 * served. Only the members the app calls; no network and no ads: every load reports "no ad" through
 * its onError callback on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * SDK 管理：配置应用信息并创建请求对象
 */
public interface TTAdManager {

    TTAdManager setAppId(String appId);

    TTAdManager setName(String name);

    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}
