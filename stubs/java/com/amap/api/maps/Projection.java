// Stand-in for the AMap 3D map SDK's Projection (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Converts between points on the map and pixels on the map view, in Web Mercator: at zoom z the
 * whole world is 256 * density * 2^z pixels wide and the camera target is the view's centre.
 */
public final class Projection {
    private static final double EARTH_RADIUS = 6378137.0;
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize(camera.zoom, density);
        double x = worldX(latLng.longitude, size) - worldX(camera.target.longitude, size) + width / 2.0;
        double y = worldY(latLng.latitude, size) - worldY(camera.target.latitude, size) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(camera.zoom, density);
        double x = worldX(camera.target.longitude, size) + point.x - width / 2.0;
        double y = worldY(camera.target.latitude, size) + point.y - height / 2.0;
        return new LatLng(latitude(y, size), x / size * 360.0 - 180.0);
    }

    /** Pixels covered by the given number of metres at the given latitude. */
    float metresToPixels(double metres, double latitude) {
        double size = worldSize(camera.zoom, density);
        double metresPerPixel = 2 * Math.PI * EARTH_RADIUS * Math.cos(Math.toRadians(latitude)) / size;
        return (float) (metres / metresPerPixel);
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    static double worldY(double latitude, double size) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    static double latitude(double y, double size) {
        double n = Math.PI - 2.0 * Math.PI * y / size;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }
}
