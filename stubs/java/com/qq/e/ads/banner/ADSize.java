/*
 * Plain stand-in for the Tencent GDT (广点通 / 优量汇) ad SDK, com.qq.e, which is not served. Only the
 * members the app calls; no network and no ads: every load reports "no ad" (onNoAD with an AdError)
 * on the main looper.
 */
package com.qq.e.ads.banner;

/**
 * Banner 尺寸
 */
public enum ADSize {
    BANNER
}
