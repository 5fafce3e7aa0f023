/*
 * Adapts an interstitial SDK ad to InterstitialAdAdapter. handle creates the ad, attaches a
 * listener and starts loading, and the listener shows the ad as soon as it arrives. Impressions,
 * clicks and failures are reported through AdReportManager, and failures are routed to
 * disposeError and then onFailed.
 */
package com.yd.gdt;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.InterstitialAdAdapter;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

public class GdtInterstitialAdapter extends InterstitialAdAdapter{

    private InterstitialAD interstitialAD;

    private static int networkType() {
        return 2;
    }

    /**
     * Registers only when Class.forName finds the SDK class; otherwise the exception is printed
     * and nothing is registered.
     */
    public static void load(AdViewAdRegistry registry) {
        try {
            if (Class.forName("com.qq.e.ads.interstitial.InterstitialAD") != null) {
                registry.registerClass("广点通_" + networkType(), GdtInterstitialAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void handle() {
        if(!isConfigDataReady()){
            return;
        }
        interstitialAD = new InterstitialAD(activityRef.get(), adPlace.appId, adPlace.adPlaceId);
        interstitialAD.setADListener(new AbstractInterstitialADListener() {

            @Override
            public void onADReceive() {
                // The impression is reported and onYdAdShow is called before show, so both happen
                // at receipt rather than after display.
                AdReportManager.getInstance().reportImpression(key, uuid, ration);
                onYdAdShow();
                interstitialAD.show();
            }

            @Override
            public void onNoAD(AdError adError) {
                disposeError(new YdError(adError.getErrorCode(),adError.getErrorMsg()));
            }

            @Override
            public void onADClicked() {
                AdReportManager.getInstance().reportClick(key, uuid, ration);
                onYdAdClick();
            }
        });

        // The listener is attached before loadAD, so receipt, failure and click callbacks reach
        // this adapter; the request log follows.
        interstitialAD.loadAD();
        AdReportManager.getInstance().reportLog(key, uuid, ration);
    }

    @Override
    protected void disposeError(YdError ydError) {
        LogcatUtil.e("interstitial-error-gdt ==== " + ydError.toString());
        // The error code is "201" plus the SDK code, so SDK code 6000 becomes "2016000".
        AdReportManager.getInstance().reportError(key, uuid, ration, "201" + ydError.getCode(), ydError.getMsg());
        onFailed();
    }
}
