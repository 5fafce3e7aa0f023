/*
 * Wraps a splash ad manager and filters its callbacks before they reach the caller's listener. The
 * Builder gathers the activity, key, container, skip-click listener and ad listener. build()
 * passes them to a new manager, with a SpreadListener in place of the caller's listener. Each
 * requestSpread() clears the per-request flags before the manager starts, and destroy() silences
 * the filter before the manager ends.
 */
package com.yd.ydsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.base.manager.AdViewSpreadManager;
import com.yd.config.exception.YdError;

/**
 * 开屏广告。每次请求最多回调一次 onAdDisplay 或 onAdFailed；
 * onAdClose 只在展示后回调；destroy 之后不再回调。
 */
public class YdSpread {
    private final AdViewSpreadManager manager;
    private final SpreadListener spreadListener;

    private YdSpread(Builder builder) {
        spreadListener = new SpreadListener(builder.spreadListener);
        // The skip-click listener goes to the manager as given; only the ad listener is wrapped.
        manager = new AdViewSpreadManager(builder.activity, builder.key, builder.container, builder.skipClickListener, spreadListener);
    }

    public void requestSpread() {
        // The reset comes first, so callbacks fired during the manager's request are judged
        // against the new request.
        spreadListener.reset();
        manager.requestSpread();
    }

    public void destroy() {
        spreadListener.released = true;
        manager.destroy();
    }

    private static class SpreadListener implements AdViewSpreadListener {
        private final AdViewSpreadListener listener;
        private boolean finished;
        private boolean displayed;
        /**
         * closed stops a second onAdClose, and displayed gates the first one, so a request that
         * failed never reports a close.
         */
        private boolean closed;
        private boolean released;

        SpreadListener(AdViewSpreadListener listener) {
            this.listener = listener;
        }

        /**
         * This leaves released alone, so a destroyed YdSpread stays silent even if requested
         * again.
         */
        void reset() {
            finished = false;
            displayed = false;
            closed = false;
        }

        @Override
        public void onAdDisplay() {
            if (released || finished || listener == null) {
                return;
            }
            finished = true;
            displayed = true;
            listener.onAdDisplay();
        }

        @Override
        public void onAdClose() {
            // Example: display, close, close forwards one display and one close; failure, close
            // forwards only the failure.
            if (released || !displayed || closed || listener == null) {
                return;
            }
            closed = true;
            listener.onAdClose();
        }

        @Override
        public void onAdClick() {
            // Clicks are forwarded any number of times, whatever the request state.
            if (released || listener == null) {
                return;
            }
            listener.onAdClick();
        }

        @Override
        public void onAdFailed(YdError error) {
            if (released || finished || listener == null) {
                return;
            }
            finished = true;
            listener.onAdFailed(error);
        }
    }

    public static class Builder {
        private Activity activity;
        private String key;
        private ViewGroup container;
        private View.OnClickListener skipClickListener;
        private AdViewSpreadListener spreadListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 广告位 key
         */
        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setSkipOnClickListener(View.OnClickListener skipClickListener) {
            this.skipClickListener = skipClickListener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener spreadListener) {
            this.spreadListener = spreadListener;
            return this;
        }

        public YdSpread build() {
            return new YdSpread(this);
        }
    }
}
