/*
 * Wraps a banner SDK view as a BannerAdAdapter. load registers the class when the SDK is on the
 * classpath, and handle builds and loads a BannerView. MyGdtBannerADListener turns SDK callbacks
 * into reports and base-class notifications. On receipt the banner is placed, with a close button,
 * in the shared viewGroup; on failure disposeError reports the error and calls onFailed. destroy
 * releases the banner that handle created.
 */
package com.yd.gdt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.BannerAdAdapter;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.ImageUtil;
import com.yd.config.utils.LogcatUtil;

public class GdtBannerAdapter extends BannerAdAdapter {

    private BannerView banner;

    private static int networkType() {
        return 1;
    }

    /**
     * Class.forName throws ClassNotFoundException when the SDK class is absent, so the adapter is
     * registered only if the SDK is present. The key is the fixed prefix followed by networkType,
     * here 1.
     */
    public static void load(AdViewAdRegistry registry) {
        try {
            if (Class.forName("com.qq.e.ads.banner.BannerView") != null) {
                registry.registerClass("广点通_" + networkType(), GdtBannerAdapter.class);
            }
        } catch (ClassNotFoundException e) {

        }
    }

    @Override
    protected void disposeError(YdError ydError) {
        LogcatUtil.e("banner-error-gdt == " + new YdError(ydError.getCode(), ydError.getMsg()));
        // The reported code is the string "201" followed by the SDK code, so SDK code 5004 becomes
        // "2015004".
        AdReportManager.getInstance().reportError(key, uuid, ration, "201" + ydError.getCode(), ydError.getMsg());
        onFailed();
    }

    @Override
    public void handle() {
        // Returns without loading or reporting when the base-class configuration is not ready,
        // which leaves banner null.
        if (!isConfigDataReady()) {
            return;
        }
        banner = new BannerView(activityRef.get(), ADSize.BANNER, adPlace.appId, adPlace.adPlaceId);
        banner.setRefresh(0);
        banner.setADListener(new MyGdtBannerADListener());
        banner.loadAD();
        // The request log is reported right after loadAD starts, before any callback result
        // arrives.
        AdReportManager.getInstance().reportLog(key, uuid, ration);
    }


    @Override
    public void destroy() {
        super.destroy();
        // banner is still null if handle returned early or was never called.
        if (banner != null) {
            banner.destroy();
        }
    }

    public class MyGdtBannerADListener extends AbstractBannerADListener {

        @Override
        public void onNoAD(AdError adError) {
            disposeError(new YdError(adError.getErrorCode(), adError.getErrorMsg()));
        }

        @Override
        public void onADReceiv() {
            // The wrapper spans the container's width and wraps its height. It holds the banner
            // and a 15dp close icon pinned top-right with 3dp top and right margins.
            RelativeLayout relativeLayout = new RelativeLayout((Context) activityRef.get());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeLayout.setLayoutParams(layoutParams);

            ImageView closeView = new ImageView((Context) activityRef.get());
            closeView.setImageBitmap(ImageUtil.getAssetsBitmap((Context) activityRef.get(), "icn_banner_close.png"));
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DeviceUtil.dip2px(15.0F), DeviceUtil.dip2px(15.0F));
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams1.setMargins(0, DeviceUtil.dip2px(3.0F), DeviceUtil.dip2px(3.0F), 0);
            closeView.setLayoutParams(layoutParams1);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the whole host container rather than removing or destroying the
                    // banner.
                    viewGroup.setVisibility(View.GONE);
                }
            });

            relativeLayout.removeAllViews();
            // An Android view can have only one parent, so a banner still attached from an earlier
            // receipt must be detached before addView.
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }

            relativeLayout.addView(banner);
            relativeLayout.addView(closeView);

            // Clears the container so that only the new wrapper is shown before success is
            // signalled.
            viewGroup.removeAllViews();
            viewGroup.addView(relativeLayout);
            onYdAdSuccess();
        }

        @Override
        public void onADExposure() {
            super.onADExposure();
            AdReportManager.getInstance().reportImpression(key, uuid, ration);
        }

        @Override
        public void onADClicked() {
            super.onADClicked();
            AdReportManager.getInstance().reportClick(key, uuid, ration);
            onYdAdClick();
        }
    }

}
