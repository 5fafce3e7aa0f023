/*
 * Base for banner adapters. initAdapter copies key, uuid and size from the banner manager and
 * fetches the "_banner" listener. isConfigDataReady later checks that state, picks the first ad
 * place and takes the manager's container before a subclass shows an ad. Receive and click events
 * are forwarded to the listener.
 */
package com.yd.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.yd.base.interfaces.AdViewBannerListener;
import com.yd.base.manager.AdViewBannerManager;
import com.yd.base.manager.AdViewManager;
import com.yd.base.pojo.AdPlace;
import com.yd.base.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;

public abstract class BannerAdAdapter extends AdAdapter {
	protected AdViewBannerListener listener;
	protected ViewGroup viewGroup;
	protected AdPlace adPlace;
	protected int width, height;

	protected abstract void disposeError(final YdError ydError);

	/**
	 * Returns false at the first missing piece; only the missing-context case calls onAdFailed,
	 * and the others fail silently. When the ration has ad places, the first is used, and the
	 * final result is whether the manager supplied a container view.
	 */
	protected boolean isConfigDataReady() {
		if (this.listener == null) {
			LogcatUtil.i("回调监听未初始化");
			return false;
		} else if (this.activityRef == null) {
			this.listener.onAdFailed(new YdError("未能获取到上下文"));
			return false;
		} else if (this.ration == null || this.ration.adplaces == null) {
			return false;
		} else {
			if (this.ration.adplaces.size() == 0) {
				return false;
			}
			this.adPlace = this.ration.adplaces.get(0);
			this.viewGroup = ((AdViewBannerManager) adViewManagerReference.get()).viewGroup;
			return this.viewGroup != null;
		}
	}

	@Override
	protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		super.initAdapter(context, adViewManager, ration);
		// The cast requires the context passed to handleAd to be an Activity; any other Context
		// throws ClassCastException.
		this.activityRef = new WeakReference<>((Activity) context);
		this.ration = ration;
		this.key = ((AdViewBannerManager) adViewManagerReference.get()).key;
		this.uuid = ((AdViewBannerManager) adViewManagerReference.get()).uuid;
		this.width = ((AdViewBannerManager) adViewManagerReference.get()).width;
		this.height = ((AdViewBannerManager) adViewManagerReference.get()).height;
		// The lookup uses the same "_banner" suffix that onFailed passes for banner managers.
		this.listener = (AdViewBannerListener) adViewManager.getAdInterface(this.key, "_banner");
	}

	/**
	 * With no listener, both the callback and onSuccess are skipped, so the rollover is not reset.
	 */
	protected void onYdAdSuccess() {
		if (this.listener != null) {
			this.listener.onReceived();
			onSuccess();
		}
	}

	protected void onYdAdClick() {
		if (this.listener != null) {
			this.listener.onAdClick();
		}
	}
}
