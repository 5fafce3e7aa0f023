// Stand-in for the AMap 3D map SDK's TextureMapView (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;

/**
 * The map view: draws its AMap (no tiles) and turns taps, long presses and drags into map
 * clicks, marker clicks, marker drags and camera pans. Open info windows are its child views.
 */
public class TextureMapView extends FrameLayout {
    private final AMap map;
    private final GestureDetector gestures;
    private Marker dragging;
    private boolean panning;

    public TextureMapView(Context context) {
        this(context, null, new AMap());
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, new AMap());
    }

    TextureMapView(Context context, AttributeSet attrs, AMap map) {
        super(context, attrs);
        MapsInitializer.remember(context);
        setWillNotDraw(false);
        this.map = map;
        map.attach(this);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                TextureMapView.this.map.onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                dragging = TextureMapView.this.map.onLongPress(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (dragging == null) {
                    panning = true;
                    TextureMapView.this.map.onPan(dx, dy, false);
                }
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /** Lifecycle calls the map SDK asks for; this stand-in keeps no state across them. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Empty in this stub, whereas the AMap SDK's onDestroy releases the map view's native
     * resources; nothing here is freed or detached from the AMap.
     */
    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (dragging != null && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            boolean end = action == MotionEvent.ACTION_UP;
            map.onMarkerDrag(dragging, event.getX(), event.getY(), end);
            if (end) {
                dragging = null;
            }
            return true;
        }
        gestures.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && panning) {
            panning = false;
            map.onPan(0, 0, true);
        }
        return true;
    }
}
