// Stand-in for the AMap 3D map SDK's marker Animation (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/**
 * Duration and interpolator of a marker animation.
 */
public abstract class Animation {
    private long duration = 250;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }
}
