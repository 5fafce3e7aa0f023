/*
 * Receives either the raw response bytes or the failure from HttpUtils.doGet.
 */
package com.yd.config.http;

/**
 * 二进制响应回调（如图片），在主线程回调
 */
public interface HttpCallbackBytesListener {

    void onSuccess(byte[] response);

    void onError(Exception e);
}
