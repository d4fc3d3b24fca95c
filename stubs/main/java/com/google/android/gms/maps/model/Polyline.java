// Stand-in for Google Maps' Polyline (play-services-maps, not available here): a line kept by the
// stand-in map, with its colour and width.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * The clickable setting from the options is dropped here, while a Maps SDK polyline keeps it.
 */
public final class Polyline {
    private final List<LatLng> points;
    private int color = 0xff000000;
    private float width = 10f;

    public Polyline(PolylineOptions options) {
        this.points = options.getPoints();
    }

    public List<LatLng> getPoints() { return points; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
}
