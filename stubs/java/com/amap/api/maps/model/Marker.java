// Stand-in for the AMap 3D map SDK's Marker (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps.model;

import android.animation.ValueAnimator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;


/**
 * A point marker on the map. It keeps what was set and redraws its map on each change.
 */
public final class Marker {
    private final AMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private boolean draggable;
    private boolean infoWindowEnable = true;
    /**
     * The anchor is fixed once the marker is made here, unlike AMap's Marker, whose setAnchor can
     * change it later.
     */
    private final float anchorU;
    private final float anchorV;
    private Animation animation;

    /** Made by AMap.addMarker, which keeps it. */
    public Marker(MarkerOptions options, AMap map) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.snippet = options.snippet;
        this.draggable = options.draggable;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        redraw();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        redraw();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        if (!enable) {
            hideInfoWindow();
        }
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Runs the translate animation set before: the position moves toward the animation's target
     * by the interpolated fraction, and ends where the fraction at 1 puts it.
     */
    public void startAnimation() {
        // Only a TranslateAnimation is played here and any other animation set on the marker is
        // ignored, unlike AMap, whose markers also play alpha, scale and rotate animations.
        if (!(animation instanceof TranslateAnimation) || position == null) {
            return;
        }
        final LatLng from = position;
        final LatLng to = ((TranslateAnimation) animation).getTarget();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animation.getDuration());
        if (animation.getInterpolator() != null) {
            animator.setInterpolator(animation.getInterpolator());
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = (Float) a.getAnimatedValue();
                setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                        from.longitude + (to.longitude - from.longitude) * f));
            }
        });
        animator.start();
    }

    public void remove() {
        hideInfoWindow();
        map.removeOverlay(this);
    }

    private void redraw() {
        map.redraw();
    }
}
