package com.yd.s2s.listener;

/**
 * 广告 View 出现在屏幕上（曝光）
 */
public interface VisibilityListener {

    void exposure();
}
