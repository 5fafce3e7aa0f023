// Stand-in for the AMap 3D map SDK's CameraPosition (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps.model;

/**
 * Where the map camera looks: its centre and zoom level (tilt and bearing stay 0 here).
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "target:" + target + ", zoom:" + zoom;
    }
}
