// Stand-in for the AMap 3D map SDK's Circle (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A circle of a radius in metres around a point; keeps what was set and redraws its map.
 */
public final class Circle {
    private final AMap map;
    private LatLng center;
    private double radius;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    /** Made by AMap.addCircle, which keeps it. */
    public Circle(CircleOptions options, AMap map) {
        this.map = map;
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        redraw();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        redraw();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        redraw();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        redraw();
    }

    public void remove() {
        map.removeOverlay(this);
    }

    private void redraw() {
        map.redraw();
    }
}
