// Stand-in for Play services' fused location client (play-services-location, not available
// here): the last known location is the newest one the framework LocationManager holds.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

/**
 * Each provider's SecurityException is swallowed here, so a missing permission gives a null
 * location instead of the error Play services reports.
 */
public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                Location location = null;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (SecurityException ignored) {
                }
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        return new Task<>(best);
    }
}
