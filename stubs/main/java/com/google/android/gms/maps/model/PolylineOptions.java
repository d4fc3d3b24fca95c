// Stand-in for Google Maps' PolylineOptions (play-services-maps, not available here).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * There are no color, width or addAll setters here, unlike the Maps SDK's PolylineOptions.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private boolean clickable;

    public PolylineOptions add(LatLng point) { points.add(point); return this; }
    public PolylineOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    public List<LatLng> getPoints() { return points; }
    public boolean isClickable() { return clickable; }
}
