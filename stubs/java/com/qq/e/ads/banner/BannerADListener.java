/*
 * Plain stand-in for the Tencent GDT (广点通 / 优量汇) ad SDK, com.qq.e, which is not served. Only the
 * members the app calls; no network and no ads: every load reports "no ad" (onNoAD with an AdError)
 * on the main looper.
 */
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

/**
 * Banner 广告回调
 */
public interface BannerADListener {

    void onNoAD(AdError adError);

    void onADReceiv();

    void onADExposure();

    void onADClicked();
}
