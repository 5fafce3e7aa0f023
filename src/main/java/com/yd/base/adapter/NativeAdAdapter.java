/*
 * Base for native adapters. initAdapter copies key, uuid, requested ad count and size from the
 * native manager and fetches the "_native" listener. isConfigDataReady validates the listener,
 * context and ad places before a subclass requests ads.
 */
package com.yd.base.adapter;

import android.app.Activity;
import android.content.Context;

import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewNativeManager;
import com.yd.base.pojo.AdPlace;
import com.yd.base.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;

public abstract class NativeAdAdapter extends AdAdapter {

	protected AdPlace adPlace;
	/**
	 * Copied from the native manager during initAdapter so subclasses can size their request.
	 */
	protected int adCount, width, height;
	protected AdViewNativeListener listener;

	protected abstract void disposeError(final YdError ydError);

	/**
	 * Once a listener exists, every failure is reported through onAdFailed: a missing context, or
	 * a ration whose ad place list is null or empty. On success adPlace is the first entry.
	 */
	protected boolean isConfigDataReady() {
		if (listener == null) {
			LogcatUtil.i("回调监听未初始化");
			return false;
		} else if (activityRef == null) {
			listener.onAdFailed(new YdError("未能获取到上下文"));
			return false;
		} else if (ration == null || ration.adplaces == null || ration.adplaces.size() == 0) {
			listener.onAdFailed(new YdError("未能获取到广告主信息"));
			return false;
		} else {
			adPlace = ration.adplaces.get(0);
			return true;
		}
	}

	@Override
	protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		super.initAdapter(context, adViewManager, ration);
		// The cast requires the context to be an Activity.
		activityRef = new WeakReference<Activity>((Activity) context);
		this.ration = ration;
		this.key = ((AdViewNativeManager) adViewManagerReference.get()).key;
		this.uuid = ((AdViewNativeManager) adViewManagerReference.get()).uuid;
		this.adCount = ((AdViewNativeManager) adViewManagerReference.get()).adCount;
		this.width = ((AdViewNativeManager) adViewManagerReference.get()).width;
		this.height = ((AdViewNativeManager) adViewManagerReference.get()).height;
		listener = (AdViewNativeListener) adViewManager.getAdInterface(key, "_native");
	}

	/**
	 * Only clicks are relayed here; this class has no success hook, so subclasses call onSuccess
	 * themselves.
	 */
	protected void onYdAdClick() {
		if (listener != null) {
			listener.onAdClick();
		}
	}
}
