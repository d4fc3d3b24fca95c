// Stand-in for Google Maps' LatLng (play-services-maps, not available here). The public fields
// have the real names, so android-maps-utils' SphericalUtil works against this class.
package com.google.android.gms.maps.model;

/**
 * Values are stored unclamped and equality is by identity here, while the Maps SDK clamps
 * latitude, wraps longitude and compares by value.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
