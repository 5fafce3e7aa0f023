/*
 * A lazily created, process-wide HttpUtils instance for the in-house ad service.
 */
package com.server.util;

import com.yd.config.http.HttpUtils;

/**
 * 自有广告服务的请求（广告、素材、各类通知地址）
 */
public class ServerHttpUtils extends HttpUtils {
    private volatile static ServerHttpUtils instance;

    public static ServerHttpUtils getInstance() {
        if (instance == null) {
            synchronized (ServerHttpUtils.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ServerHttpUtils();
                }
            }
        }
        return instance;
    }
}
