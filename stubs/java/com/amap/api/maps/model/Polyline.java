// Stand-in for the AMap 3D map SDK's Polyline (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A line through points on the map.
 */
public final class Polyline {
    private final AMap map;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /** Made by AMap.addPolyline, which keeps it. */
    public Polyline(PolylineOptions options, AMap map) {
        this.map = map;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
