/*
 * Callback reporting whether a blacklist operation succeeded or failed.
 */
package com.yd.ydsdk.black;

/**
 * 黑名单操作结果
 */
public interface BlackListOperationListener {

    void onSuccess();

    void onError();
}
