/*
 * Wraps an icon ad manager so that the caller's listener only hears filtered callbacks. The
 * Builder collects context, key, pixel size and listener. build() hands these to a new manager
 * along with an IconListener that sits between the manager and the caller. requestIcon() reopens
 * the filter before asking the manager, and destroy() closes it for good before destroying the
 * manager.
 */
package com.yd.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.base.interfaces.AdViewIconListener;
import com.yd.base.manager.AdViewIconManager;
import com.yd.config.exception.YdError;

/**
 * Icon 广告。每次请求最多回调一次 onAdDisplay 或 onAdFailed；destroy 之后不再回调。
 */
public class YdIcon {
    private final AdViewIconManager manager;
    private final IconListener iconListener;

    private YdIcon(Builder builder) {
        // The wrapper goes to the manager instead of the caller's listener, so every callback
        // passes the flags below.
        iconListener = new IconListener(builder.iconListener);
        manager = new AdViewIconManager(builder.context, builder.key, builder.width, builder.height, iconListener);
    }

    public void requestIcon() {
        // This is cleared before the request, so a display or failure reported during
        // manager.requestIcon() still counts for this request.
        iconListener.finished = false;
        manager.requestIcon();
    }

    public void destroy() {
        // This is set before manager.destroy(), so callbacks raised while the manager shuts down
        // are dropped. Nothing clears it again.
        iconListener.released = true;
        manager.destroy();
    }

    private static class IconListener implements AdViewIconListener {
        private final AdViewIconListener listener;
        /**
         * True once this request has delivered a display or a failure; both results check it.
         */
        private boolean finished;
        private boolean released;

        IconListener(AdViewIconListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdDisplay(View view) {
            if (released || finished || listener == null) {
                return;
            }
            finished = true;
            listener.onAdDisplay(view);
        }

        @Override
        public void onAdClick() {
            // Clicks skip the finished check, so each one is forwarded until destroy.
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
        private Context context;
        private String key;
        private int width;
        private int height;
        private AdViewIconListener iconListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 广告位 key
         */
        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * 宽度，像素
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * 高度，像素
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setIconListener(AdViewIconListener iconListener) {
            this.iconListener = iconListener;
            return this;
        }

        public YdIcon build() {
            return new YdIcon(this);
        }
    }
}
