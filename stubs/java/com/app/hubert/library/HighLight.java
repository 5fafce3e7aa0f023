// Stand-in for NewbieGuide 1.x's HighLight (com.app.hubert.library, not served by the registry).
package com.app.hubert.library;

import android.graphics.RectF;
import android.view.View;

/**
 * A view to leave uncovered by the guide's dimmed overlay, in a given shape.
 */
public class HighLight {
    public enum Type {
        CIRCLE, RECTANGLE, OVAL
    }

    private final View view;
    private final Type type;

    public HighLight(View view, Type type) {
        this.view = view;
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /** The view's bounds relative to the given overlay. */
    public RectF getRectF(View overlay) {
        int[] target = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(target);
        overlay.getLocationInWindow(origin);
        float left = target[0] - origin[0];
        float top = target[1] - origin[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
