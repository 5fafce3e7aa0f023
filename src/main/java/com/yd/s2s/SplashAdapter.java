/*
 * Shows a server-side splash ad. The adapter itself is the widget's state listener. It registers
 * under "s2s_7" only if the SplashAd class can be loaded. handle copies the skip view and skip
 * listener from the spread manager. It then creates a SplashAd in the manager's container, with
 * this as the callback. The ready and render callbacks are passed on to the inherited show and
 * click handlers.
 */
package com.yd.s2s;

import com.server.listener.AdStateListener;
import com.server.widget.SplashAd;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.SpreadAdAdapter;
import com.yd.base.manager.AdViewSpreadManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

public class SplashAdapter extends SpreadAdAdapter implements AdStateListener{
	private static int getAdType() {
		return 7;
	}

	public static void load(AdViewAdRegistry registry) {
	    try {
	        Class<?> clazz = Class.forName("com.server.widget.SplashAd");
	        if (clazz != null) {
	            registry.registerClass("s2s_" + getAdType(), SplashAdapter.class);
	        }
	    } catch (ClassNotFoundException e) {
	        e.printStackTrace();
	    }
	}

    @Override
    protected void disposeError(YdError ydError) {

    }

	@Override
	public void destroy() {
		super.destroy();
	}

	@Override
	public void handle() {
		if (spreadListener == null) {
			LogcatUtil.i("回调监听未初始化");
			return;
		} else if (activityRef == null) {
			spreadListener.onAdFailed(new YdError("未能获取到上下文"));
			return;
		}
		// The skip view and listener are read at handle time, so they must be set on the manager
		// before this call.
		skipView = ((AdViewSpreadManager)adViewManagerReference.get()).skipView;
		skipClickListener = ((AdViewSpreadManager)adViewManagerReference.get()).skipClickListener;
		new SplashAd(activityRef.get(), key, uuid, ((AdViewSpreadManager)adViewManagerReference.get()).viewGroup, this);
	}

	@Override
	public void onAdReady() {
		// A ready ad is treated as shown at once, with no visibility check.
		onYdAdShow();
	}

	@Override
	public void onAdComplete() {
		if (spreadListener != null) {
			spreadListener.onAdFailed(new YdError("未从服务端获取到广告信息"));
			isAdReturn = true;
		}
	}

	@Override
	public void onAdRender() {
		onYdAdClick();
	}
}
