/*
 * Rewarded video callbacks covering showing, closing, completion and the reward check.
 */
package com.yd.base.interfaces;

/**
 * 激励视频广告监听
 */
public interface AdViewVideoListener extends AdViewListener {

    void onAdShow();

    void onAdClose();

    void onVideoComplete();

    void onRewardVerify();
}
