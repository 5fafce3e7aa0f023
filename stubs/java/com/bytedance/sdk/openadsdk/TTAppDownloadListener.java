/*
 * Plain stand-in for the ByteDance (Pangle / 穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not
 * served. Only the members the app calls; no network and no ads: every load reports "no ad" through
 * its onError callback on the main looper.
 */
package com.bytedance.sdk.openadsdk;

/**
 * 下载类广告的下载与安装状态
 */
public interface TTAppDownloadListener {

    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
