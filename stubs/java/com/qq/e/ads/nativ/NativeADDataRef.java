/*
 * Plain stand-in for the Tencent GDT (广点通 / 优量汇) ad SDK, com.qq.e, which is not served. Only the
 * members the app calls; no network and no ads: every load reports "no ad" (onNoAD with an AdError)
 * on the main looper.
 */
package com.qq.e.ads.nativ;

import android.view.View;

import java.util.List;

/**
 * 原生广告数据
 */
public interface NativeADDataRef {

    /**
     * 1 为大图
     */
    int getAdPatternType();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    boolean isAPP();

    /**
     * 0 未下载，1 已安装，2 可更新，4 下载中，8 下载完成，16 下载失败
     */
    int getAPPStatus();

    int getProgress();

    void onExposured(View view);

    void onClicked(View view);
}
