// Stand-in for the AMap 3D map SDK's marker TranslateAnimation (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/**
 * Moves a marker toward a target point (see Marker.startAnimation).
 */
public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
