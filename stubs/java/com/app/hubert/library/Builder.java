// Stand-in for NewbieGuide 1.x's Builder (com.app.hubert.library, not served by the registry).
package com.app.hubert.library;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a guide's settings; show() builds its Controller and shows it.
 */
public class Builder {
    final Activity activity;
    final List<HighLight> highLights = new ArrayList<>();
    String label;
    boolean alwaysShow;
    boolean everywhereCancelable = true;
    int layoutResId;
    int[] dismissViewIds = new int[0];
    OnGuideChangedListener onGuideChangedListener;

    Builder(Activity activity) {
        this.activity = activity;
    }

    /** The key under which "already shown" is remembered. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** Whether a tap anywhere on the overlay removes it. */
    public Builder setEveryWhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public Builder addHighLight(View view, HighLight.Type type) {
        highLights.add(new HighLight(view, type));
        return this;
    }

    /** The overlay's own layout, and the ids of its views that remove the guide when clicked. */
    public Builder setLayoutRes(int resId, int... dismissViewIds) {
        this.layoutResId = resId;
        this.dismissViewIds = dismissViewIds;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Controller build() {
        if (label == null || label.isEmpty()) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
