/*
 * Base for splash adapters that adds a skip countdown to the shared adapter flow.
 * isConfigDataReady reads the container, skip view and skip listener from the splash manager, and
 * rejects a hidden container or a skip view under 3dp. When onYdAdShow reports a display,
 * onSuccess starts a one-second Timer whose task posts a message to a main-looper Handler. Each
 * message updates the skip label and decrements the counter; once the counter drops below zero,
 * onAdComplete closes the ad and cancels the timer. destroy also ends through onAdComplete.
 */
package com.yd.base.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewSpreadManager;
import com.yd.base.pojo.AdPlace;
import com.yd.base.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public abstract class SpreadAdAdapter extends AdAdapter {

	protected AdViewSpreadListener spreadListener;
	protected ViewGroup viewGroup;
	protected TextView skipView;
	protected View.OnClickListener skipClickListener;
	protected AdPlace adPlace;

	protected abstract void disposeError(final YdError ydError);

	/**
	 * HTML label templates; the %s slot receives the remaining seconds, such as "5s ", followed by
	 * the localized skip word.
	 */
	private final String skipFormatZh = "<font color='#df112a'>%s</font><font color='#ffffff'>| 跳过</font>";
	private final String skipFormatEn = "<font color='#df112a'>%s</font><font color='#ffffff'>| Skip</font>";
	/**
	 * Recreated by every onSuccess and cancelled by onAdComplete.
	 */
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Created lazily on the first timer tick and bound to the main looper, so skip label updates
	 * run on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;

	/**
	 * Makes sure onAdClose fires at most once.
	 */
	protected boolean closed = false;
	/**
	 * Trace: ticks with countdown 5 to 1 show that number and then decrement. The sixth tick sees
	 * 0, shows nothing, takes it to -1 and completes. The first tick is immediate, so the close
	 * comes about five seconds after onSuccess.
	 */
	private int countdown = 5;//开屏广告倒计时秒数

	/**
	 * The first call marks the ad closed and notifies the listener; later calls skip the
	 * notification and only cancel the timer and task.
	 */
	private void onAdComplete() {
		if (!closed) {
			closed = true;
			if (spreadListener != null) {
				spreadListener.onAdClose();
			} else
				return;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	@SuppressLint("HandlerLeak")
	private void onAdReady() {
		// Posting to the main looper lets timer-thread ticks touch skipView safely on the UI
		// thread.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
					// The tick message posted by the timer task in onSuccess.
					case 111:
						if(countdown > 0)
							updateSkipText(countdown);
						countdown--;
						// Completion comes one tick after the label last showed 1.
						if (countdown < 0)
							onAdComplete();
						break;
					default:
						break;
				}
			}
		};
	}

	@Override
	protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		super.initAdapter(context, adViewManager, ration);
		// The cast requires the context to be an Activity.
		activityRef = new WeakReference<>((Activity) context);
		this.ration = ration;
		this.key = ((AdViewSpreadManager) adViewManagerReference.get()).key;
		this.uuid = ((AdViewSpreadManager) adViewManagerReference.get()).uuid;
		this.spreadListener = (AdViewSpreadListener) adViewManager.getAdInterface(key, "_spread");
	}

	/**
	 * Checks run in order: listener, context, then the manager's views. A null container or skip
	 * view fails silently. A hidden container, or a skip view measured under 3dp in either
	 * dimension, goes to disposeError with its code. Measured sizes are used, so a skip view that
	 * has not been laid out reports 0 and fails.
	 */
	protected boolean isConfigDataReady() {
		if (spreadListener == null) {
			LogcatUtil.e("回调监听未初始化");
			return false;
		} else if (activityRef == null) {
			spreadListener.onAdFailed(new YdError("未能获取到上下文"));
			return false;
		} else {
			// Needs a ration with at least one ad place.
			adPlace = this.ration.adplaces.get(0);
			viewGroup = ((AdViewSpreadManager) adViewManagerReference.get()).viewGroup;
			skipView = ((AdViewSpreadManager) adViewManagerReference.get()).skipView;
			skipClickListener = ((AdViewSpreadManager) adViewManagerReference.get()).skipClickListener;

			if (viewGroup == null)
				return false;

			if (viewGroup.getVisibility() != View.VISIBLE) {
				disposeError(new YdError(7424, "开屏容器不可见"));
				return false;
			}

			if (skipView == null)
				return false;

			int width = skipView.getMeasuredWidth();
			int height = skipView.getMeasuredHeight();
			if (width < DeviceUtil.dip2px(3.0F) || height < DeviceUtil.dip2px(3.0F)) {
				disposeError(new YdError(7425, "跳过按钮宽高小于3dp"));
				return false;
			}

			return true;
		}
	}

	/**
	 * The skip view is shown and made clickable only when both the view and the click listener
	 * were supplied. onSuccess then starts the countdown.
	 */
	protected void onYdAdShow() {
		if (spreadListener != null) {
			spreadListener.onAdDisplay();
			if (skipView != null && skipClickListener != null) {
				skipView.setVisibility(View.VISIBLE);
				skipView.setOnClickListener(skipClickListener);
			}
			onSuccess();
		}
	}

	protected void onYdAdClick() {
		if (spreadListener != null) {
			spreadListener.onAdClick();
		}
	}

	@Override
	protected void onSuccess() {
		super.onSuccess();

		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		timer = new Timer();

		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}


		timerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 111;
				// The handler may be built here on the timer thread, but it still delivers to the
				// main looper.
				if(handler == null)
					onAdReady();
				handler.sendMessage(message);
			}
		};

		// First tick right away, then one every 1000 ms.
		timer.schedule(timerTask, 0, 1000);

	}

	@SuppressWarnings("deprecation")
	private void updateSkipText(int time) {
		if (skipView != null) {
			// Only an exact "zh-CN" system language gets the Chinese label; every other language
			// gets the English one.
			if ("zh-CN".equals(DeviceUtil.getSysLanguage())) {
				skipView.setText(Html.fromHtml(String.format(skipFormatZh, time + "s ")));
			} else {
				skipView.setText(Html.fromHtml(String.format(skipFormatEn, time + "s ")));
			}
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// Stops the countdown, and fires onAdClose if the ad has not already closed.
		onAdComplete();
	}
}
