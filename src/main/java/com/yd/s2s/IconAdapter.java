/*
 * Loads a server-side icon ad and gives the ready view to the host, which places it on screen
 * itself. It registers under "s2s_8" only if the IconView class can be loaded. initAdapter copies
 * the key, uuid and size from the icon manager. handle then asks the IconView for an ad of that
 * size, and the widget's callbacks are mapped to display, failure or click on the icon listener.
 */
package com.yd.s2s;

import android.app.Activity;
import android.content.Context;

import com.server.listener.AdStateListener;
import com.server.widget.IconView;
import com.yd.base.adapter.AdAdapter;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.interfaces.AdViewIconListener;
import com.yd.base.manager.AdViewIconManager;
import com.yd.base.manager.AdViewManager;
import com.yd.base.pojo.Ration;
import com.yd.config.exception.YdError;

public class IconAdapter extends AdAdapter {
    private AdViewIconListener iconListener;
    private IconView iconView = null;
    private Activity activity;
    private int width, height;

    private static int getAdType() {
        return 8;
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            Class<?> clazz = Class.forName("com.server.widget.IconView");
            if (clazz != null) {
                registry.registerClass("s2s_" + getAdType(), IconAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        // The context must be an Activity or this cast throws; unlike the banner, a strong
        // reference is kept.
        activity = (Activity) context;
        this.ration = ration;
        key = ((AdViewIconManager) adViewManagerReference.get()).key;
        uuid = ((AdViewIconManager) adViewManagerReference.get()).uuid;
        width = ((AdViewIconManager) adViewManagerReference.get()).width;
        height = ((AdViewIconManager) adViewManagerReference.get()).height;
        // The "_icon" suffix picks this key's icon listener. Each callback below checks it for
        // null.
        iconListener = (AdViewIconListener) adViewManager.getAdInterface(key, "_icon");
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void handle() {
        // Unlike the other adapters, this returns without telling the listener when the manager is
        // gone or there is no activity.
        if (adViewManagerReference.get() == null || activity == null) {
            return;
        }

        iconView = new IconView(activity, key, uuid, new AdStateListener() {
            @Override
            public void onAdReady() {
                onSuccess();
                if (iconListener != null) {
                    // The IconView itself is handed over, so the listener decides where to attach
                    // it.
                    iconListener.onAdDisplay(iconView);
                }
            }

            @Override
            public void onAdComplete() {
                if (iconListener != null) {
                    // isAdReturn is set only when a listener exists to receive the failure.
                    iconListener.onAdFailed(new YdError("未从服务端获取到广告信息"));
                    isAdReturn = true;
                }
            }

            @Override
            public void onAdRender() {
                if (iconListener != null) {
                    iconListener.onAdClick();
                }
            }
        });
        // The width and height come from the manager as they are. No defaults are applied for
        // zero.
        iconView.loadAd(width, height);
    }
}
