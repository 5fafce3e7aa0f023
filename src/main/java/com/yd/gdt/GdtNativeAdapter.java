/*
 * Requests native ads and converts them into YdNativePojo items for the listener. handle starts a
 * load of adCount ads with this adapter as the SDK callback. onADLoaded filters the results and
 * converts them through GdtNativePojoFactory, and the pojos call back into reportDisplay and
 * reportClick. Each SDK failure callback goes through disposeError, which reports the error and
 * calls onFailed.
 */
package com.yd.gdt;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.NativeAdAdapter;
import com.yd.base.pojo.YdNativePojo;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdapter extends NativeAdAdapter implements NativeAD.NativeAdListener {

    private NativeAD nativeAD;

    private static int networkType() {
        return 3;
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            if (Class.forName("com.qq.e.ads.nativ.NativeAD") != null) {
                registry.registerClass("广点通_" + networkType(), GdtNativeAdapter.class);
            }
        } catch (ClassNotFoundException e) {

        }
    }

    @Override
    public void handle() {
        if (!isConfigDataReady()) {
            return;
        }
        // The adapter itself is the NativeAD listener, so results arrive in onADLoaded, onNoAD and
        // onADError.
        nativeAD = new NativeAD(activityRef.get(), adPlace.appId, adPlace.adPlaceId, this);
        nativeAD.loadAD(adCount);
        AdReportManager.getInstance().reportLog(key, uuid, ration);
    }

    /**
     * Called by a pojo with its own uuid, which onADLoaded sets to the adapter's uuid.
     */
    void reportDisplay(String ydUuid){
        AdReportManager.getInstance().reportImpression(key, ydUuid, ration);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    void reportClick(String ydUuid){
        // With no listener set, neither the click callback nor the click report happens.
        if(listener!=null){
            listener.onAdClick();
            AdReportManager.getInstance().reportClick(key, ydUuid, ration);
        }
    }

    @Override
    protected void disposeError(YdError ydError) {
        LogcatUtil.e("native-error-gdt == " + new YdError(ydError.getCode(), ydError.getMsg()));
        AdReportManager.getInstance().reportError(key, uuid, ration, "201" + ydError.getCode(),ydError.getMsg());
        onFailed();
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        // A null or empty list is reported as error 110, which gives the report code "201110".
        if (list == null || list.size() == 0) {
            /*广告列表为空时按错误处理*/
            disposeError(new YdError(110,"未能获取到广告信息"));
        } else {
            List<YdNativePojo> gdtPojoList = new ArrayList<>();
            for (NativeADDataRef ref : list) {
                // Only items with pattern type 1 are converted. If none qualify, the load is
                // handled as an error.
                if (ref.getAdPatternType() != 1) {
                    continue;
                }
                YdNativePojo pojo=GdtNativePojoFactory.createPojo(ref,this);
                // Each pojo carries the request's uuid, so its later impression and click reports
                // use the same id as the request log.
                pojo.uuid=uuid;
                gdtPojoList.add(pojo);
            }
            if (gdtPojoList.isEmpty()) {
                disposeError(new YdError(110,"未能获取到广告信息"));
                return;
            }
            // Only a non-empty converted list reaches the listener, and onSuccess follows.
            listener.onAdDisplay(gdtPojoList);
            onSuccess();
        }
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
        disposeError(new YdError(adError.getErrorCode(),adError.getErrorMsg()));
    }

    @Override
    public void onNoAD(AdError adError) {
        disposeError(new YdError(adError.getErrorCode(),adError.getErrorMsg()));
    }

    @Override
    public void requestTimeout() {
        // On timeout, an error with the fixed code "2017423" is reported when ration is set;
        // onFailed is not called here.
        if(null!=ration){
            AdReportManager.getInstance().reportError(key, uuid, ration, "2017423", "拉取广告时间超时");
        }
    }
}
