// Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * A camera move made by CameraUpdateFactory; AMap applies it to its current camera.
 */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this move. A bounds move centres the box and takes the largest zoom at
     * which it fits into the view less the padding on each side.
     */
    CameraPosition apply(CameraPosition current, int width, int height, float density,
                         float minZoom, float maxZoom) {
        if (bounds != null) {
            double size0 = Projection.worldSize(0, density);
            double west = Projection.worldX(bounds.southwest.longitude, size0);
            double east = Projection.worldX(bounds.northeast.longitude, size0);
            double north = Projection.worldY(bounds.northeast.latitude, size0);
            double south = Projection.worldY(bounds.southwest.latitude, size0);
            double availW = Math.max(1, width - 2 * padding);
            double availH = Math.max(1, height - 2 * padding);
            double z = maxZoom;
            if (east - west > 0) {
                z = Math.min(z, Math.log(availW / (east - west)) / Math.log(2));
            }
            if (south - north > 0) {
                z = Math.min(z, Math.log(availH / (south - north)) / Math.log(2));
            }
            float fit = (float) Math.max(minZoom, Math.min(maxZoom, z));
            LatLng centre = new LatLng(Projection.latitude((north + south) / 2, size0),
                    (west + east) / 2 / size0 * 360.0 - 180.0);
            return new CameraPosition(centre, fit, current.tilt, current.bearing);
        }
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = zoom != null ? Math.max(minZoom, Math.min(maxZoom, zoom)) : current.zoom;
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }
}
