// Stand-in for NewbieGuide 1.x's Controller (com.app.hubert.library, not served by the registry).
package com.app.hubert.library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a guide once per label: a dimmed overlay over the activity's content with holes at the
 * highlighted views and the guide's layout on top. Clicking a dismiss view (or, if everywhere
 * cancelable, the overlay) removes it. The label is remembered in SharedPreferences when shown,
 * unless alwaysShow.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private final SharedPreferences preferences;
    private GuideLayout guideLayout;

    Controller(Builder builder) {
        this.builder = builder;
        this.preferences = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Returns -1 if the guide was shown before under its label, else 1 after showing it. */
    public int show() {
        if (!builder.alwaysShow && preferences.getBoolean(builder.label, false)) {
            return -1;
        }
        final Activity activity = builder.activity;
        final ViewGroup content = activity.findViewById(android.R.id.content);
        guideLayout = new GuideLayout(activity);
        if (builder.layoutResId != 0) {
            View view = LayoutInflater.from(activity).inflate(builder.layoutResId, guideLayout, false);
            guideLayout.addView(view);
            for (int id : builder.dismissViewIds) {
                View dismiss = view.findViewById(id);
                if (dismiss != null) {
                    dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remove();
                        }
                    });
                }
            }
        }
        guideLayout.setClickable(true);
        if (builder.everywhereCancelable) {
            guideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove();
                }
            });
        }
        content.addView(guideLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!builder.alwaysShow) {
            preferences.edit().putBoolean(builder.label, true).apply();
        }
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        return 1;
    }

    public void remove() {
        if (guideLayout == null || guideLayout.getParent() == null) {
            return;
        }
        ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        guideLayout = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** The dimmed overlay with holes at the highlighted views. */
    private class GuideLayout extends FrameLayout {
        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dim.setColor(0xB2000000);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            for (HighLight highLight : builder.highLights) {
                RectF rect = highLight.getRectF(this);
                switch (highLight.getType()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(),
                                Math.max(rect.width(), rect.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clear);
                        break;
                    default:
                        canvas.drawRect(rect, clear);
                        break;
                }
            }
        }
    }
}
