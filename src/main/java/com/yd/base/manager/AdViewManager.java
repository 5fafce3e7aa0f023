/*
 * Runs one ad request as a chain. requestAd(suffix) starts a timeout and fetches the media's
 * config, then polls the config entries one by one into AdAdapter.handleAd; once none are left,
 * doS2sMode tries the in-house service. Every step shares isStopped and the rollover queue. The
 * timeout, destroy and a final failure all set isStopped, so late callbacks do nothing.
 */
package com.yd.base.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yd.base.adapter.AdAdapter;
import com.yd.base.interfaces.AdViewListener;
import com.yd.base.interfaces.ApiListener;
import com.yd.base.pojo.AdRation;
import com.yd.base.pojo.Ration;
import com.yd.base.request.AdConfigManager;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * 一次广告请求的调度：先拉取媒体的广告配置，按配置顺序交给对应适配器；
 * 适配器失败时轮换到下一条配置，配置用完后走自有广告服务（s2s）。
 * 超时未返回广告时回调 onAdFailed(7423)。
 * 后缀（"_spread"、"_icon" 等）标识广告类型，监听以 key + 后缀登记。
 */
public abstract class AdViewManager {
    /**
     * Counted in milliseconds from the start of requestAd, covering the config fetch as well as
     * every adapter tried.
     */
    private static final long REQUEST_TIMEOUT = 3000;
    /**
     * Maps each suffix to an in-house ad type number; for example, doS2sMode turns "_spread" into
     * the type key "s2s_7".
     */
    private static final Map<String, Integer> S2S_TYPES = new HashMap<>();

    static {
        S2S_TYPES.put("_banner", 1);
        S2S_TYPES.put("_interstitial", 2);
        S2S_TYPES.put("_native", 3);
        S2S_TYPES.put("_video", 5);
        S2S_TYPES.put("_spread", 7);
        S2S_TYPES.put("_icon", 8);
    }

    public String key;
    public String uuid;

    protected WeakReference<Context> contextRef;
    private final Map<String, AdViewListener> adInterfaces = new HashMap<>();
    private final LinkedList<Ration> rollovers = new LinkedList<>();
    private AdAdapter adAdapter;
    private String suffix;
    /**
     * 超时或销毁后不再发起后续请求
     */
    private boolean isStopped;
    /**
     * The handler uses the main looper, so the timeout runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // An adapter that has already returned an ad wins the race, and the timeout is
            // ignored.
            if (adAdapter != null && adAdapter.isAdReturn) {
                return;
            }
            isStopped = true;
            rollovers.clear();
            if (adAdapter != null) {
                adAdapter.requestTimeout();
            }
            AdViewListener listener = getAdInterface(key, suffix);
            if (listener != null) {
                listener.onAdFailed(new YdError(7423, "拉取广告时间超时"));
            }
        }
    };

    protected AdViewManager(Context context, String key, String suffix, AdViewListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.key = key;
        this.suffix = suffix;
        // The listener is stored under key + suffix, and every lookup builds the same string;
        // "abc" with "_icon" gives "abc_icon".
        adInterfaces.put(key + suffix, listener);
    }

    public AdViewListener getAdInterface(String key, String suffix) {
        return adInterfaces.get(key + suffix);
    }

    /**
     * 发起一次新的请求：拉取配置，再依次请求
     */
    protected void requestAd(final String suffix) {
        // The previous adapter is destroyed and the timer restarted before fetching, so a repeat
        // call starts clean rather than racing the old request.
        destroyAdapter();
        this.suffix = suffix;
        uuid = UUID.randomUUID().toString();
        isStopped = false;
        rollovers.clear();
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, REQUEST_TIMEOUT);

        AdConfigManager.getInstance().requestAdConfig(key, getAdInterface(key, suffix), new ApiListener() {
            @Override
            public void onSuccess(AdRation adRation) {
                // The config may arrive after a timeout or destroy; in that case it is dropped.
                if (isStopped) {
                    return;
                }
                rollovers.addAll(adRation.rations);
                Ration ration = getRollover();
                if (ration != null) {
                    requestAd(ration, suffix);
                } else {
                    doS2sMode(suffix);
                }
            }

            @Override
            public void onFailed() {
                if (!isStopped) {
                    doS2sMode(suffix);
                }
            }
        });
    }

    /**
     * 取出下一条待请求的配置，没有时返回 null
     */
    public Ration getRollover() {
        // poll removes the head, so each entry is tried at most once per request.
        return rollovers.poll();
    }

    /**
     * 用指定配置请求；没有对应适配器时轮换到下一条
     */
    public void requestAd(Ration ration, String suffix) {
        Context context = contextRef.get();
        if (isStopped || context == null) {
            return;
        }
        // When no adapter exists for this entry, the next one is tried at once. The recursion ends
        // because each step consumes one entry.
        adAdapter = AdAdapter.handleAd(context, this, ration);
        if (adAdapter != null) {
            adAdapter.handle();
        } else {
            Ration next = getRollover();
            if (next != null) {
                requestAd(next, suffix);
            } else {
                doS2sMode(suffix);
            }
        }
    }

    /**
     * 配置用完后请求自有广告服务
     */
    public void doS2sMode(String suffix) {
        Context context = contextRef.get();
        if (isStopped || context == null) {
            return;
        }
        Ration ration = new Ration();
        // An unknown suffix gets null from the map and produces the key "s2s_null".
        ration.typeKey = "s2s_" + S2S_TYPES.get(suffix);
        adAdapter = AdAdapter.handleAd(context, this, ration);
        if (adAdapter != null) {
            adAdapter.handle();
        } else {
            // With no in-house adapter either, the request stops, cancels the timer and fails
            // without the timeout code.
            isStopped = true;
            handler.removeCallbacks(timeoutRunnable);
            AdViewListener listener = getAdInterface(key, suffix);
            if (listener != null) {
                listener.onAdFailed(new YdError("未能获取到广告"));
            }
        }
    }

    /**
     * 已获取到广告：清空轮换并取消超时
     */
    public void resetRollover() {
        rollovers.clear();
        // Clearing the queue stops any further rollover, and cancelling the timer keeps a late
        // timeout from following a success.
        handler.removeCallbacks(timeoutRunnable);
    }

    private void destroyAdapter() {
        if (adAdapter != null) {
            adAdapter.destroy();
            adAdapter = null;
        }
    }

    public void destroy() {
        // Set first so that a pending config callback sees the stop and returns.
        isStopped = true;
        rollovers.clear();
        handler.removeCallbacks(timeoutRunnable);
        destroyAdapter();
    }
}
