/*
 * The base of every ad listener here; AdViewManager calls onAdFailed on timeout or when no source
 * remains.
 */
package com.yd.base.interfaces;

import com.yd.config.exception.YdError;

/**
 * 各类广告监听的公共部分
 */
public interface AdViewListener {

    void onAdFailed(YdError error);
}
