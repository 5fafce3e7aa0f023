/*
 * Adapts a splash SDK ad to SpreadAdAdapter, with the adapter acting as its own SplashADListener.
 * handle constructs the SplashAD into the shared viewGroup and skipView. Presence and clicks are
 * reported and forwarded, failures go through disposeError to onFailed, and a request timeout
 * reports an error code.
 */
package com.yd.gdt;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.SpreadAdAdapter;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

public class GdtSplashAdapter extends SpreadAdAdapter implements SplashADListener {

    private static int networkType() {
        return 7;
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            if (Class.forName("com.qq.e.ads.splash.SplashAD") != null) {
                registry.registerClass("广点通_" + networkType(), GdtSplashAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handle() {
        if (!isConfigDataReady()) {
            return;
        }
        // No reference to the SplashAD is kept, so this adapter has nothing to release later.
        // Results come back through the listener methods below.
        new SplashAD(activityRef.get(), viewGroup, skipView, adPlace.appId, adPlace.adPlaceId, this, 0);
        AdReportManager.getInstance().reportLog(key, uuid, ration);
    }

    @Override
    public void onADDismissed() {

    }

    @Override
    public void onNoAD(AdError adError) {
        disposeError(new YdError(adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    protected void disposeError(YdError ydError) {
        LogcatUtil.e("splash-error-gdt === " + ydError.toString());
        AdReportManager.getInstance().reportError(key, uuid, ration, "201" + ydError.getCode(), ydError.getMsg());
        onFailed();
    }

    @Override
    public void onADPresent() {
        // The impression is counted when the ad is presented; onADExposure is left empty, so it is
        // not counted twice.
        AdReportManager.getInstance().reportImpression(key, uuid, ration);
        onYdAdShow();
    }

    @Override
    public void onADClicked() {

        AdReportManager.getInstance().reportClick(key, uuid, ration);
        onYdAdClick();
    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void requestTimeout() {
        // Reports the fixed code "2017423" only when ration is set, and does not call onFailed.
        if (null != ration) {
            AdReportManager.getInstance().reportError(key, uuid, ration, "2017423", "拉取广告时间超时");
        }
    }
}
