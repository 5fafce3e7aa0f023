/*
 * Base for video adapters. initAdapter takes key, uuid, ad count and orientation from the video
 * manager and fetches the "_video" listener. isConfigDataReady confirms the listener, context and
 * at least one ad place. onYdAdShow reports the display and then marks success.
 */
package com.yd.base.adapter;

import android.app.Activity;
import android.content.Context;

import com.yd.base.interfaces.AdViewVideoListener;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewVideoManager;
import com.yd.base.pojo.AdPlace;
import com.yd.base.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;

public abstract class VideoAdAdapter extends AdAdapter {

	protected AdPlace adPlace;
	/**
	 * Copied from the video manager; this class only stores them for subclasses.
	 */
	protected int adCount, orientation;
	protected AdViewVideoListener videoListener;

	protected abstract void disposeError(final YdError ydError);

	/**
	 * Only a missing context is reported through onAdFailed; a null ration or a null or empty ad
	 * place list fails silently.
	 */
	protected boolean isConfigDataReady() {
		if (videoListener == null) {
			LogcatUtil.e("回调监听未初始化");
			return false;
		} else if (activityRef == null) {
			videoListener.onAdFailed(new YdError("未能获取到上下文"));
			return false;
		} else if (ration == null || ration.adplaces == null || ration.adplaces.size() == 0) {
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
		activityRef = new WeakReference<>((Activity) context);
		this.ration = ration;
		this.key = ((AdViewVideoManager) adViewManagerReference.get()).key;
		this.uuid = ((AdViewVideoManager) adViewManagerReference.get()).uuid;
		this.adCount = ((AdViewVideoManager) adViewManagerReference.get()).adCount;
		this.orientation = ((AdViewVideoManager) adViewManagerReference.get()).orientation;
		videoListener = (AdViewVideoListener) adViewManager.getAdInterface(key, "_video");
	}

	/**
	 * Success is tied to showing, so the manager's rollover resets only after onAdShow, and only
	 * when a listener exists.
	 */
	protected void onYdAdShow() {
		if (videoListener != null) {
			videoListener.onAdShow();
			onSuccess();
		}
	}
}
