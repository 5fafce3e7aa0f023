/*
 * Provides one shared HttpUtils subclass instance, created lazily on first call; it keeps the base
 * class defaults, so it sends no version or extra headers.
 */
package com.yd.base.request;

import com.yd.config.http.HttpUtils;

/**
 * 广告配置、上报等 SDK 请求
 */
public class HttpRequestManager extends HttpUtils {
    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock.
     */
    private volatile static HttpRequestManager instance;

    public static HttpRequestManager getInstance() {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager();
                }
            }
        }
        return instance;
    }
}
