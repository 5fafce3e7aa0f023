/*
 * Holds the application Context that DeviceUtil and SPUtil read. init must run before those
 * helpers, because getContext returns null until it does.
 */
package com.yd.config;

import android.content.Context;

/**
 * 保存 SDK 使用的应用上下文，供各工具类读取设备与存储信息
 */
public class ConfigManager {
    private static ConfigManager instance;
    private Context context;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                instance = new ConfigManager();
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Storing the application context rather than the one passed in keeps an Activity from
        // being held for the life of the process.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
