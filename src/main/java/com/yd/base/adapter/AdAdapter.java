/*
 * Builds the ad adapter for one configuration entry and routes the result back to the manager that
 * owns it. handleAd looks up the adapter class registered for the ration's typeKey and creates it
 * through its public no-arg constructor. It then calls setParameters before initAdapter, so
 * subclasses can read the manager from adViewManagerReference while they initialize. Subclasses
 * implement handle to run the request and report back through one of two paths. onSuccess marks
 * the ad as returned and resets the manager's rollover; onFailed requests the next rollover entry,
 * or falls back to server-to-server mode when none is left.
 */
package com.yd.base.adapter;

import android.app.Activity;
import android.content.Context;

import com.yd.base.manager.AdViewBannerManager;
import com.yd.base.manager.AdViewIconManager;
import com.yd.base.manager.AdViewInterstitialManager;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewNativeManager;
import com.yd.base.manager.AdViewSpreadManager;
import com.yd.base.manager.AdViewVideoManager;
import com.yd.base.pojo.Ration;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;

public abstract class AdAdapter {

	/**
	 * Filled from the concrete manager by each subclass's initAdapter.
	 */
	protected String key, uuid;
	/**
	 * Starts true; destroy and requestTimeout clear it.
	 */
	protected boolean isNeedShowAds = true;
	/**
	 * Set to true by onSuccess; nothing in this class sets it back.
	 */
	public boolean isAdReturn;
	protected WeakReference<Activity> activityRef;

	protected Ration ration;
	/**
	 * Set by setParameters. onFailed and onSuccess dereference it directly, so they expect the
	 * manager to still be reachable.
	 */
	protected SoftReference<AdViewManager> adViewManagerReference;

	/**
	 * 初始化适配器。
	 * @param context
	 * @param adViewManager
	 * @param ration 广告配置信息
	 */
	protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {

	}

	/**
	 * Must run before initAdapter, because subclass initAdapter implementations read the manager
	 * from adViewManagerReference.
	 */
	protected void setParameters(AdViewManager adViewManager, Ration ration) {
		adViewManagerReference = new SoftReference<AdViewManager>(adViewManager);
		this.ration = ration;
	}

	private static AdAdapter getAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		AdAdapter adapter;

		//根据适配器类别，获取适配器类
		Class<? extends AdAdapter> adapterClass = AdViewAdRegistry.getInstance().adapterClassForAdType(ration.typeKey);
		// A null class means no adapter is registered for this type key, and handleAd then returns
		// null.
		if (adapterClass != null) {
			adapter = getNetworkAdapter(context, adapterClass, adViewManager, ration);
		} else {
			adapter = null;
		}

		return adapter;
	}

	private static AdAdapter getNetworkAdapter(Context context, Class<? extends AdAdapter> adapterClass, AdViewManager adViewManager, Ration ration) {
		AdAdapter adapter = null;

		// These four reflection exceptions come only from looking up or calling the constructor.
		// On those paths adapter stays null and the caller gets null.
		try {
			//根据适配器类，生成对应的适配器
			adapter = adapterClass.getConstructor().newInstance();

			//设置适配器参数
			adapter.setParameters(adViewManager, ration);

			//初始化适配器
			adapter.initAdapter(context, adViewManager, ration);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return adapter;
	}

	/**
	 * 根据广告配置，获取并初始化相应的适配器。
	 * @param adViewManager
	 * @param ration 广告信息配置
	 * @return
	 */
	public static AdAdapter handleAd(Context context, AdViewManager adViewManager, Ration ration) {
		return getAdapter(context, adViewManager, ration);
	}

	/**
	 * 实现适配的处理逻辑
	 */
	public abstract void handle();

	/**
	 * Asks the manager for the next rollover configuration and passes the suffix that matches the
	 * manager's concrete type. For example, a banner manager with an entry left gets
	 * requestAd(entry, "_banner"). A manager of none of the six listed types gets no call.
	 */
	public void onFailed() {
		AdViewManager adViewManager = adViewManagerReference.get();
		Ration ration = adViewManager.getRollover();
		if (ration != null) {
			if (adViewManager instanceof AdViewSpreadManager) {
				adViewManager.requestAd(ration, "_spread");
			} else if (adViewManager instanceof AdViewBannerManager) {
				adViewManager.requestAd(ration, "_banner");
			} else if (adViewManager instanceof AdViewIconManager) {
				adViewManager.requestAd(ration, "_icon");
			} else if (adViewManager instanceof AdViewInterstitialManager) {
				adViewManager.requestAd(ration, "_interstitial");
			} else if (adViewManager instanceof AdViewNativeManager) {
				adViewManager.requestAd(ration, "_native");
			} else if (adViewManager instanceof AdViewVideoManager) {
				adViewManager.requestAd(ration, "_video");
			}
		} else {//s2s
			// No rollover entry remains, so the same type suffix is handed to server-to-server
			// mode instead.
			if (adViewManager instanceof AdViewSpreadManager) {
				adViewManager.doS2sMode("_spread");
			} else if (adViewManager instanceof AdViewBannerManager) {
				adViewManager.doS2sMode("_banner");
			} else if (adViewManager instanceof AdViewIconManager) {
				adViewManager.doS2sMode("_icon");
			} else if (adViewManager instanceof AdViewInterstitialManager) {
				adViewManager.doS2sMode("_interstitial");
			} else if (adViewManager instanceof AdViewNativeManager) {
				adViewManager.doS2sMode("_native");
			} else if (adViewManager instanceof AdViewVideoManager) {
				adViewManager.doS2sMode("_video");
			}
		}
	}

	/**
	 * Called by subclasses when their ad is received or shown; it records the return and resets
	 * rollover on the manager.
	 */
	protected void onSuccess() {
		isAdReturn = true;
		adViewManagerReference.get().resetRollover();
	}

	/**
	 * Only clears the flag; SpreadAdAdapter overrides this to also stop its countdown.
	 */
	public void destroy() {
		isNeedShowAds = false;
	}

	/**
	 * 请求超时
	 */
	public void requestTimeout() {
		isNeedShowAds = false;
	}
}
