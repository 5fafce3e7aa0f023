/*
 * Plain stand-in for the ByteDance (Pangle / 穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not
 * served. Only the members the app calls; no network and no ads: every load reports "no ad" through
 * its onError callback on the main looper.
 */
package com.bytedance.sdk.openadsdk;

/**
 * 不感兴趣（关闭广告）
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
