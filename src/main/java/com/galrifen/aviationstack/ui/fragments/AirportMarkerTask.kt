/*
 * Runs on the UI thread, where GoogleMap calls must be made, and each task reads one entry of the
 * shared airports list by index.
 */
package com.galrifen.aviationstack.ui.fragments

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.tools.flighttracker.helper.response.AirportData

/**
 * Merged UI-thread actions, chosen by type. 1: adds the marker of airport [index] of [airports] to
 * the home map: title the airport name, snippet the list index (the info window and its click read
 * the airport back through it), icon the fragment's airport bitmap.
 */
class AirportMarkerTask(
    private val googleMap: GoogleMap,
    private val airports: List<AirportData>,
    private val index: Int,
    private val fragment: WorldMapFragment,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            1 -> {
                val airport = airports[index]
                googleMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(airport.latitude!!.toDouble(), airport.longitude!!.toDouble()))
                        .title(airport.airportName)
                        .snippet(index.toString())
                        .icon(BitmapDescriptorFactory.fromBitmap(fragment.airportIcon))
                )
            }
        }
    }
}
