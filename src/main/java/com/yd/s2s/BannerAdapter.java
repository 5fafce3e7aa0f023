/*
 * Shows a server-side banner ad inside the host's container and reports its impression. It
 * registers under "s2s_1" only if the BannerView class can be loaded. initAdapter must run before
 * handle, since it copies the key, uuid, size, container and listener from the banner manager.
 * handle creates the BannerView. When the ad is ready, the view is wrapped with a close icon and
 * placed in the container, the listener is told, and an impression is reported only if the banner
 * is fully on screen.
 */
package com.yd.s2s;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.server.listener.AdStateListener;
import com.server.widget.BannerView;
import com.yd.base.adapter.AdAdapter;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.interfaces.AdViewBannerListener;
import com.yd.base.manager.AdViewBannerManager;
import com.yd.base.manager.AdViewManager;
import com.yd.base.pojo.Ration;
import com.yd.base.request.AdReportManager;
import com.yd.config.exception.YdError;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.ImageUtil;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;

public class BannerAdapter extends AdAdapter {
	private BannerView bannerView = null;
	protected int width, height;
	protected AdViewBannerListener bannerListener;
	protected ViewGroup container;
	
	private static int getAdType() {
		return 1;
	}

    /**
     * Registration needs the BannerView class; if loading it throws ClassNotFoundException, the
     * adapter is not registered under "s2s_" plus the ad type.
     */
    public static void load(AdViewAdRegistry registry) {
        try {
            Class<?> clazz = Class.forName("com.server.widget.BannerView");
            if (clazz != null) {
                registry.registerClass("s2s_" + getAdType(), BannerAdapter.class);
            }
        } catch (ClassNotFoundException e) {
        }
    }

	@Override
	protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		super.initAdapter(context, adViewManager, ration);
		// The context must be an Activity or this cast throws; only a weak reference is kept, so a
		// finished Activity can be collected.
		activityRef = new WeakReference<Activity>((Activity) context);
		this.ration = ration;
		key = ((AdViewBannerManager)adViewManagerReference.get()).key;
		uuid = ((AdViewBannerManager)adViewManagerReference.get()).uuid;
		width = ((AdViewBannerManager)adViewManagerReference.get()).width;
		height = ((AdViewBannerManager)adViewManagerReference.get()).height;
		container = ((AdViewBannerManager)adViewManagerReference.get()).viewGroup;
		// The "_banner" suffix chooses the banner listener stored for this key; a null result
		// makes handle log and stop.
		bannerListener = (AdViewBannerListener) adViewManager.getAdInterface(key, "_banner");
	}

	/**
	 * isAdReturn is set only when a listener exists to receive the failure.
	 */
	protected void reportError(YdError error) {
		if(bannerListener != null){
			bannerListener.onAdFailed(error);
			isAdReturn = true;
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		if (bannerView != null) {
			// Dropping the reference stops later callbacks from using this view, because onAdReady
			// checks it for null first.
			bannerView = null;
		}
	}

	@Override
	public void handle() {
		if (bannerListener == null) {
			LogcatUtil.i("回调监听未初始化");
			return;
		} else if (activityRef == null) {
			bannerListener.onAdFailed(new YdError("未能获取到上下文"));
			return;
		}

		// The anonymous listener refers to the bannerView field, so callbacks that arrive after
		// destroy see null and do nothing.
		bannerView = new BannerView(activityRef.get(), key, uuid, new AdStateListener() {
            @Override
            public void onAdReady() {
                if (bannerView != null){
                	// The wrapper stretches to the container's width, so the 15dp close icon can
                	// sit right-aligned and vertically centred over the banner, 10dp from the
                	// edge.
                	RelativeLayout relativeLayout = new RelativeLayout(activityRef.get());
							 	relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
							 	ImageView imageView = new ImageView(activityRef.get());
							 	imageView.setImageBitmap(ImageUtil.getAssetsBitmap(activityRef.get(), "icn_banner_close.png"));
							 	RelativeLayout.LayoutParams cp = new RelativeLayout.LayoutParams(DeviceUtil.dip2px(15), DeviceUtil.dip2px(15));
							 	cp.addRule(RelativeLayout.CENTER_VERTICAL);
							 	cp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
									cp.setMargins(0, 0, DeviceUtil.dip2px(10), 0);
							 	imageView.setLayoutParams(cp);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing hides the whole host container, not only the banner.
                        container.setVisibility(View.GONE);
                    }
                });
                relativeLayout.removeAllViews();
                // A View can have only one parent, and addView throws if it already has one, so a
                // banner attached by an earlier ready callback is detached first.
                if (bannerView.getParent() != null){
                	((ViewGroup)bannerView.getParent()).removeView(bannerView);
                }
                relativeLayout.addView(bannerView);
                relativeLayout.addView(imageView);
                // Any earlier content in the container is replaced by the new wrapper.
                container.removeAllViews();
                container.addView(relativeLayout);

								onSuccess();
								if (bannerListener != null){
									bannerListener.onReceived();
									// The check is posted so it runs after the current work on the
									// UI thread, once the view has been added. The impression is
									// reported only if the banner is then fully visible.
									bannerView.post(new Runnable() {
										@Override
										public void run() {
											if (!isViewHidden(bannerView)){
												AdReportManager.getInstance().reportImpression(key, uuid, ration);
											}
										}
									});
								}
							}
                
            }

            @Override
            public void onAdComplete() {
                // This callback means no ad came back from the server, so it is turned into a
                // failure.
                reportError(new YdError("未从服务端获取到广告信息"));
            }

            @Override
            public void onAdRender() {
                // The widget's onAdRender callback is forwarded to the listener as a click.
                if (bannerListener != null){
                    bannerListener.onAdClick();
                }
            }
        });
		// Only a zero size gets the default, for example 0 x 0 becomes 640 x 100; any other value
		// is passed as given.
		if (width == 0){
			width = 640;
		}
		if (height == 0){
			height = 100;
		}
		bannerView.loadAd(width, height);
	}

	// true when the view is not fully visible on screen
	protected boolean isViewHidden(View view){
		// getGlobalVisibleRect returns false when no part of the view is on screen. Otherwise it
		// fills the rect with the visible part, which is then compared with the measured size. For
		// example, a 640 x 100 banner with only 640 x 60 showing counts as hidden.
		Rect visibleRect = new Rect();
		boolean visible = view.getGlobalVisibleRect(visibleRect);
		if(!visible || visibleRect.width() < view.getMeasuredWidth() || visibleRect.height() < view.getMeasuredHeight() || !visible){
			return true;
		}
		return false;

	}
}
