// Stand-in for PhotoPicker's TouchImageView (me.iwf.photopicker, not served by the registry).
package me.iwf.photopicker.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view that zooms with two fingers (1x to 4x) and goes back to 1x on a double tap.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private float scale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(scale * detector.getScaleFactor());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(1f);
                return true;
            }
        });
    }

    private void setZoom(float zoom) {
        scale = Math.max(1f, Math.min(MAX_SCALE, zoom));
        // The whole view is scaled about its centre and cannot be panned, unlike PhotoPicker's
        // TouchImageView, which zooms the image inside the view with a matrix and lets it be
        // dragged.
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || scale > 1f || event.getPointerCount() > 1
                || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
