/*
 * Maps adapter type keys to adapter classes. registerClass fills the table and
 * adapterClassForAdType looks a key up, both under the instance lock.
 */
package com.yd.base.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 适配器注册表：适配器类别（如 "广点通_7"、"s2s_8"）到适配器类
 */
public class AdViewAdRegistry {
    private static AdViewAdRegistry instance;
    private final Map<String, Class<? extends AdAdapter>> adapters = new HashMap<>();

    public static AdViewAdRegistry getInstance() {
        if (instance == null) {
            synchronized (AdViewAdRegistry.class) {
                instance = new AdViewAdRegistry();
            }
        }
        return instance;
    }

    public synchronized void registerClass(String key, Class<? extends AdAdapter> cls) {
        // Registering a key again replaces the earlier class.
        adapters.put(key, cls);
    }

    public synchronized Class<? extends AdAdapter> adapterClassForAdType(String key) {
        // A null key returns null without touching the map.
        return key == null ? null : adapters.get(key);
    }
}
