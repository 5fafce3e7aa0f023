/*
 * Requests server-side native ads and turns each returned record into a YdNativePojo that the host
 * renders itself. It registers under "s2s_3" only if the NativeReq class can be loaded. handle
 * builds a NativeReq with the inherited key, uuid, ad count and size. When the list arrives, each
 * record is converted, and the whole list goes to the listener before onSuccess. The converted
 * objects report impressions through VisibilityTracker or an explicit call. Clicks are reported
 * first, then open either a mini program or an H5 page.
 */
package com.yd.s2s;

import android.view.View;
import android.view.ViewGroup;

import com.server.ad.AdImpressionReporter;
import com.server.ad.AdViewFactory;
import com.server.h5.YdH5Activity;
import com.server.listener.NativeAdListener;
import com.server.pojo.AdInfoPoJo;
import com.server.widget.NativeReq;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.NativeAdAdapter;
import com.yd.base.pojo.YdNativePojo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;
import com.yd.s2s.listener.VisibilityListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdapter extends NativeAdAdapter {
    private NativeReq nativeReq;

    private static int getAdType() {
        return 3;
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            Class<?> clazz = Class.forName("com.server.widget.NativeReq");
            if (clazz != null) {
                registry.registerClass("s2s_" + getAdType(), NativeAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void disposeError(YdError error) {

    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the field drops this adapter's hold on the request object.
        if (nativeReq != null) {
            nativeReq = null;
        }
    }

    @Override
    public void handle() {
        if (listener == null) {
            LogcatUtil.i("回调监听未初始化");
        } else if (activityRef == null) {
            listener.onAdFailed(new YdError("未能获取到上下文"));
        } else {
            // Sizes below 1 fall back to defaults, for example 0 x -1 becomes 690 x 388.
            if (width < 1){
                width = 690;
            }
            if (height < 1){
                height = 388;
            }
            nativeReq = new NativeReq(activityRef.get(), key, uuid, adCount, width, height, new NativeAdListener() {
                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdComplete() {
                    if (listener != null) {
                        listener.onAdFailed(new YdError("未从服务端获取到广告信息"));
                        isAdReturn = true;
                    }
                }

                @Override
                public void onAdRender() {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

                @Override
                public void onNativeAdsLoaded(List<AdInfoPoJo> list) {
                    List<YdNativePojo> pojos = new ArrayList<>();
                    // The order of the records is kept; an empty list still reaches the listener
                    // as an empty list.
                    for (AdInfoPoJo poJo : list) {
                        pojos.add(convertToPojo(poJo));
                    }
                    if (listener != null) {
                        listener.onAdDisplay(pojos);
                        // onSuccess runs after the listener has the ads, and only if a listener
                        // exists.
                        onSuccess();
                    }
                }
            });
        }
    }

    private YdNativePojo convertToPojo(AdInfoPoJo adInfoPoJo) {
        YdNativePojo ydNativePojo = new YdNativePojo() {
            @Override
            public void render() {

            }

            @Override
            public void reportDisplay() {
                // isReportDisplay makes the impression report happen only once for each object,
                // even if both the tracker and the host call this.
                if (!isReportDisplay) {
                    isReportDisplay = true;
                    AdImpressionReporter.getInstance().reportImpress(adInfoPoJo);
                }
            }

            @Override
            public void bindViewGroup(ViewGroup viewGroup) {
                // Automatic exposure tracking happens only for a single ad, so with several ads the
                // caller must call reportDisplay itself.
                if (adCount <= 1) {
                    VisibilityTracker.getInstance().startExposureCheck(viewGroup, new VisibilityListener() {
                        @Override
                        public void exposure() {
                            reportDisplay();
                        }
                    });
                }
            }

            @Override
            public void bindClickViews(List<View> viewList) {
                // Each view in the list gets its own listener, and that listener replaces any
                // click listener the view already had.
                for (View view : viewList) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is reported with the size of the view that was tapped,
                            // before navigation.
                            AdImpressionReporter.getInstance().reportClick(adInfoPoJo, v.getWidth(), v.getHeight());
                            // An ac_type of "7" opens a mini program; any other value opens
                            // click_url in the H5 activity.
                            if (adInfoPoJo.ac_type.equals("7")) {
                                AdViewFactory.getInstance().launchMiniProgram(adInfoPoJo);
                            } else {
                                YdH5Activity.launch(activityRef.get(), adInfoPoJo.click_url);
                            }
                        }
                    });
                }
            }
        };
        ydNativePojo.title = adInfoPoJo.title;
        ydNativePojo.desc = adInfoPoJo.description;
        ydNativePojo.iconUrl = adInfoPoJo.logo_icon;
        ydNativePojo.imgUrl = adInfoPoJo.img_url;
        ydNativePojo.uuid = uuid;
        // The button text depends only on whether ac_type is "1"; the string is compared with a
        // constant, so a null ac_type takes the else branch here.
        if ("1".equals(adInfoPoJo.ac_type)) {
            ydNativePojo.btnText = "开始下载";
        } else {
            ydNativePojo.btnText = "查看详情";
        }
        return ydNativePojo;
    }
}
