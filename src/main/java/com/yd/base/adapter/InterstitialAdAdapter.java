/*
 * Base for interstitial adapters. initAdapter takes key and uuid from the interstitial manager and
 * fetches the "_interstitial" listener. isConfigDataReady confirms the listener and context and
 * selects the first ad place. Display and click events are then relayed to that listener.
 */
package com.yd.base.adapter;

import android.app.Activity;
import android.content.Context;

import com.yd.base.interfaces.AdViewInterstitialListener;
import com.yd.base.manager.AdViewInterstitialManager;
import com.yd.base.manager.AdViewManager;
import com.yd.base.pojo.AdPlace;
import com.yd.base.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;

public abstract class InterstitialAdAdapter extends AdAdapter {
	protected AdPlace adPlace;
	protected AdViewInterstitialListener interstitialListener;

	protected abstract void disposeError(final YdError ydError);

	/**
	 * The ration and its ad places are used directly here, so a ready result needs a ration with
	 * at least one ad place; otherwise get(0) throws.
	 */
	protected boolean isConfigDataReady() {
		if (this.interstitialListener == null) {
			LogcatUtil.i("回调监听未初始化");
			return false;
		} else if (this.activityRef == null) {
			this.interstitialListener.onAdFailed(new YdError("未能获取到上下文"));
			return false;
		} else {
			this.adPlace = this.ration.adplaces.get(0);
			return true;
		}
	}

	@Override
	protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		super.initAdapter(context, adViewManager, ration);
		// The cast requires the context to be an Activity.
		this.activityRef = new WeakReference<>((Activity) context);
		this.ration = ration;
		this.key = ((AdViewInterstitialManager) adViewManagerReference.get()).key;
		this.uuid = ((AdViewInterstitialManager) adViewManagerReference.get()).uuid;
		this.interstitialListener = (AdViewInterstitialListener) adViewManager.getAdInterface(this.key, "_interstitial");
	}

	/**
	 * Display counts as success here: onSuccess runs only after onAdDisplay, and only when a
	 * listener exists.
	 */
	protected void onYdAdShow() {
		if (this.interstitialListener != null) {
			this.interstitialListener.onAdDisplay();
			onSuccess();
		}
	}

	protected void onYdAdClick() {
		if (this.interstitialListener != null) {
			this.interstitialListener.onAdClick();
		}
	}
}
