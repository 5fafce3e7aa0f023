/*
 * Receives either the UTF-8 decoded response body or the failure from HttpUtils requests.
 */
package com.yd.config.http;

/**
 * 文本响应回调，在主线程回调
 */
public interface HttpCallbackStringListener {

    void onSuccess(String response);

    void onError(Exception e);
}
