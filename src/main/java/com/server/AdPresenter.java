/*
 * Gathers ad request parameters through a fluent builder and, on show, hands them to the shared
 * loader. The builder wraps the caller's context in a WeakReference, so the presenter never holds
 * the context strongly, and build turns a missing or non-positive count into 1. Each show call
 * first prunes expired entries from the ad-id history singleton and then starts a new load with
 * the same stored parameters and the style given for that call.
 */
package com.server;

import android.content.Context;

import com.server.ad.AdIdHistory;
import com.server.ad.AdLoader;
import com.server.listener.AdListener;

import java.lang.ref.WeakReference;

public class AdPresenter {
    /**
     * Weak so a long-lived presenter does not keep the context reachable; once it is collected,
     * get() returns null and downstream view creation gets a null context.
     */
    private WeakReference<Context> context;
    private String appId;
    private String placementId;
    private int count;
    private AdListener listener;
    private int width;
    private int height;

    public AdPresenter(WeakReference<Context> context, String appId, String placementId, int width, int height, int count, AdListener listener) {
        this.context = context;
        this.appId = appId;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.count = count;
        this.listener = listener;
    }

    /**
     * Pruning runs before every load, so the history is trimmed on each request. The style is
     * passed to the loader unchanged and can differ from one call to the next on the same
     * presenter.
     */
    public void show(int style){
        AdIdHistory.getInstance().clearExpired();
        AdLoader.getInstance().load(context, style, appId, placementId, width, height,count, listener );
    }

    /**
     * Setters just store values and return the same builder, so calls can be chained in any order.
     * Fields that are never set stay null or 0 and are passed through as they are.
     */
    public static class Builder{
        private String appId;
        private String placementId;
        private int width;
        private int height;
        private int count;
        private AdListener listener;
        private WeakReference<Context> context;

        public Builder(Context context) {
            this.context = new WeakReference<>(context);
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setWidth(int width){
            this.width =width;
            return this;
        }

        public  Builder setHeight(int height){
            this.height = height;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * count defaults to 0 when setCount is never called, so both that case and setCount(-3)
         * produce a presenter requesting 1 ad.
         */
        public AdPresenter build() {
            if (count <= 0) {
                count = 1;
            }
            return new AdPresenter(context, appId, placementId, width, height, count, listener);
        }
    }
}
