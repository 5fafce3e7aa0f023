/*
 * Gives access to the shared TTAdManager, setting its name from the host app label once per
 * process. It also creates TTAdNative request objects for a given app id.
 */
package com.yd.tt.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.yd.config.utils.DeviceUtil;

/**
 * 保存头条 TTAdManager 实例，首次获取时初始化
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager getInstance(Context context) {
        TTAdManager ttAdManager = TTAdManagerFactory.getInstance(context);
        if (!sInit) {
            synchronized (TTAdManagerHolder.class) {
                // Rechecked inside the lock, so that concurrent first calls set the name only
                // once.
                if (!sInit) {
                    ttAdManager.setName(DeviceUtil.getAppName());
                    sInit = true;
                }
            }
        }
        return ttAdManager;
    }

    /**
     * 以配置下发的应用 id 创建请求对象
     */
    public static TTAdNative getTTAdNative(Context context, String appId) {
        // The app id is set on the manager on every call, before createAdNative runs.
        return getInstance(context).setAppId(appId).createAdNative(context);
    }
}
