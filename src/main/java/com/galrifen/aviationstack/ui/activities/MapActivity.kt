/*
 * Shows one flight on a Google map, with markers for the departure airport, the live aircraft
 * position and the arrival airport, joined by route lines, above a panel of flight times and
 * status. onCreate reads the flight from the intent and fills the time texts. It then sets which
 * views are visible based on the flight status. An IO coroutine builds the marker bitmaps, loads
 * the airport list, matches the two airports by IATA code, and only then requests the map on the
 * main thread. onMapReady draws only when location permission is held and the last-location task
 * succeeds; otherwise it asks for permission. onRequestPermissionsResult requests the map again
 * once permission is granted.
 */
package com.galrifen.aviationstack.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.Task
import com.galrifen.aviationstack.databinding.ActivityMapBinding
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.FlightStatus
import com.tools.flighttracker.utils.Prefs
import com.tools.flighttracker.utils.Utils
import com.tools.weather.view.hide
import com.tools.weather.view.show

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Set in onCreate before anything else reads it, and every access goes through a safe call.
     */
    var binding: ActivityMapBinding? = null
    var locationManager: LocationManager? = null

    /**
     * Comes from the "flightDetails" extra and is the source of every time, status and live
     * coordinate shown here.
     */
    var flightData: Data? = null
    /**
     * Written by the IO coroutine before getMapAsync is called and read in onMapReady; stays null
     * when no airport in the list has the matching code, in which case that airport's marker and
     * routes are skipped.
     */
    var departureAirport: AirportData? = null
    var arrivalAirport: AirportData? = null


    /**
     * Built on the background thread and dereferenced with !! in onMapReady, which depends on them
     * being assigned before the map is requested.
     */
    var airportIcon: Bitmap? = null
    var flightIcon: Bitmap? = null
    /**
     * Starts as the formatted departure time but is replaced by the time remaining until departure
     * when the status is scheduled.
     */
    var departureTime: String? = null
    var arrivalTime: String? = null
    var progressText: String? = null
    var prefs: Prefs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        prefs = Prefs(this)
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // The nullable cast means a missing extra yields null rather than a ClassCastException.
        flightData = intent.getSerializableExtra("flightDetails") as Data?

        CoroutineScope(Dispatchers.IO).launch {
            airportIcon = Utils.drawableToBitmap(ContextCompat.getDrawable(this@MapActivity, R.drawable.ic_geo_airport))
            flightIcon = Utils.drawableToBitmap(ContextCompat.getDrawable(this@MapActivity, R.drawable.ic_geo_flight))


            // The airport list lives in a shared singleton. When it is empty, the file saved at
            // the prefs path is read and parsed, which fills the singleton, and the list is then
            // read again. Any exception is only printed, leaving the list null so both lookups
            // below give null.
            var airportsList = AirportsAllData.getInstance().airports
            if (airportsList == null) {
                if (prefs?.getAirportPath() != null) {
                    try {
                        var airportsString =
                            DownloadFileFromURL(this@MapActivity).readFile(File(prefs?.getAirportPath().toString()))
                        if (airportsString != null) {
                            FlightDataHandler(this@MapActivity).parseAirportsData(airportsString)
                            airportsList = AirportsAllData.getInstance().airports
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // find arrival airport
            arrivalAirport = airportsList?.find {
                // ignoreCase is false, so codes must match exactly in case; find returns the first
                // matching airport, or null when nothing matches.
                it.iataCode.equals(flightData?.arrival?.iataCode, false)
            }

            // find departure airport
            departureAirport = airportsList?.find {
                it.iataCode.equals(flightData?.departure?.iataCode, false)
            }

            // The map is asked for once the airports are assigned, so onMapReady can draw them.
            withContext(Dispatchers.Main) {
                (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)
                    ?.getMapAsync(this@MapActivity)
            }
        }


        // An empty listener marks the view clickable, so taps on it are consumed and do nothing.
        binding?.llMapView?.setOnClickListener { }
        // The dismiss control simply closes this activity.
        binding?.ivDismiss?.setOnClickListener { finish() }

        binding?.adsBanner?.addView(
            getBannerAd(
                "FLIGHT_DETAILS"
            )
        )


        // Each timestamp here and below uses the estimated time when present and falls back to the
        // scheduled time.
        departureTime = Utils.formatTime(
            this,
            flightData?.departure?.estimated ?: flightData?.departure?.scheduled!!
        )
        arrivalTime = Utils.getTimeRemaining(
            flightData?.arrival?.estimated ?: flightData?.arrival?.scheduled!!,
            flightData?.arrival?.timezone
        )


        // Duration from departure to arrival, each time paired with its own timezone; it is shown
        // in tvEndTime.
        progressText = Utils.calculateFlightDuration(
            flightData?.departure?.estimated ?: flightData?.departure?.scheduled!!,
            flightData?.arrival?.estimated ?: flightData?.arrival?.scheduled!!,
            flightData?.departure?.timezone,
            flightData?.arrival?.timezone
        )

        binding?.tvStartTime?.text = departureTime
        binding?.tvEndTime?.text = progressText

        // set progress

        val startMillis: Int = AppUtils.parseTime(
            flightData?.departure?.estimated ?: flightData?.departure?.scheduled!!
        )
        // These three values only serve as the seek bar range and position in the enroute branch.
        val currentMillis: Int = AppUtils.parseTime(AppUtils.getCurrentTime())
        val endMillis: Int = AppUtils.parseTime(
            flightData?.arrival?.estimated ?: flightData?.arrival?.scheduled!!
        )

        // The status string is compared with FlightStatus names and with the literal "enroute";
        // any other value matches no branch and leaves the layout as inflated.
        val text = Utils.getStatus(flightData)
        when (text) {
            FlightStatus.scheduled.toString() -> {
                binding?.anim?.hide()
                binding?.seekBar?.show()
                binding?.tvStartTime?.show()
                binding?.tvEndTime?.show()
                binding?.animRoute?.show()
                // Overwrites the formatted departure time with the countdown to departure, which
                // is what the remaining text shows for a scheduled flight.
                departureTime = Utils.getTimeRemaining(
                    flightData?.departure?.estimated ?: flightData?.departure?.scheduled!!,
                    flightData?.departure?.timezone
                )
                binding?.tvRemaining?.text = ("Departure in " + departureTime)
            }

            "enroute" -> {
                binding?.anim?.show()
                binding?.seekBar?.hide()
                binding?.tvStartTime?.hide()
                binding?.tvEndTime?.hide()
                binding?.animRoute?.hide()

                // The bar runs from departure (min) to arrival (max), with progress set to the
                // current time, so progress shows how far the flight has come.
                binding?.seekBar?.min = startMillis
                binding?.seekBar?.max = endMillis
                binding?.seekBar?.progress = currentMillis
                binding?.tvRemaining?.text = ("Remaining: " + arrivalTime)
            }

            FlightStatus.landed.toString() -> {
                binding?.anim?.hide()
                binding?.seekBar?.show()
                binding?.tvStartTime?.show()
                binding?.tvEndTime?.show()
                binding?.animRoute?.show()
                // Landed and cancelled differ only in the status string shown.
                binding?.tvRemaining?.text = (resources.getString(R.string.arrived))
            }

            FlightStatus.cancelled.toString() -> {
                binding?.anim?.hide()
                binding?.seekBar?.show()
                binding?.tvStartTime?.show()
                binding?.tvEndTime?.show()
                binding?.animRoute?.show()
                binding?.tvRemaining?.text = (resources.getString(R.string.cancelled))
            }
        }


    }

    override fun onMapReady(googleMap: GoogleMap) {

        // Hides the map toolbar that would otherwise appear when a marker is tapped.
        googleMap.uiSettings.isMapToolbarEnabled = false


        if (locationManager != null) {
            locationManager!!.getBestProvider(Criteria(), false)
            // Drawing needs either fine or coarse permission. Only when both are missing is
            // permission requested, and the map then stays empty until onRequestPermissionsResult
            // asks for it again.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                println("MeenuWorldMapFragment.onMapReady noooooooooooooo")
                onLocationPermissionMissing()
                Utils.requestLocationPermissions(this)

            } else {

                val fusedLocationClient: FusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(this)
                val locUser: Task<Location> = fusedLocationClient.getLastLocation()



                // Markers and routes are added only inside the success listener, so nothing is
                // drawn if the last-location task fails.
                locUser.addOnSuccessListener { location ->
                    run {


                        val latDep = departureAirport?.latitude?.toDouble()
                        val lonDep = departureAirport?.longitude?.toDouble()
                        val latArr = arrivalAirport?.latitude?.toDouble()
                        val lonArr = arrivalAirport?.longitude?.toDouble()
                        val currentFlightLat = flightData?.live?.latitude
                        val currentFlightLng = flightData?.live?.longitude


                        // Add a marker for the Departure airport and move camera
                        if (latDep != null && lonDep != null) {
                            val latLngDep = LatLng(latDep, lonDep)
                            googleMap.addMarker(
                                MarkerOptions()
                                    .position(latLngDep)
                                    .icon(BitmapDescriptorFactory.fromBitmap(airportIcon!!))
                            )
                            // Centres the camera on the departure airport at zoom level 5.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngDep, 5F))
                        }

                        // The live leg needs all six coordinates. The departed part (departure to
                        // aircraft) is drawn in blue and the remaining part (aircraft to arrival)
                        // in grey.
                        if (latDep != null && lonDep != null && latArr != null && lonArr != null && currentFlightLat != null && currentFlightLng != null) {

                            googleMap.addMarker(
                                MarkerOptions()
                                    .position(
                                        LatLng(currentFlightLat, currentFlightLng)
                                    )
                                    .icon(BitmapDescriptorFactory.fromBitmap(flightIcon!!))
                            )


                            drawRoute(
                                googleMap,
                                LatLng(latDep, lonDep),
                                LatLng(currentFlightLat, currentFlightLng),
                                Color.parseColor("#026DE9")
                            )
                            drawRoute(
                                googleMap,
                                LatLng(currentFlightLat, currentFlightLng),
                                LatLng(latArr, lonArr),
                                Color.parseColor("#757575")
                            )
                        }


                        // Add a marker for the Arrival airport
                        if (latArr != null && lonArr != null) {
                            val latLngArr = LatLng(latArr, lonArr)
                            googleMap.addMarker(
                                MarkerOptions()
                                    .position(latLngArr)
                                    .icon(BitmapDescriptorFactory.fromBitmap(airportIcon!!))
                            )

                        }

                        // Uses the raw flightStatus rather than Utils.getStatus as onCreate does.
                        // Concatenating with "" turns a null status into "null", which goes to the
                        // grey branch.
                        val text = "" + flightData?.flightStatus
                        // A landed flight gets a green departure-to-arrival line; any other status
                        // gets a grey one, added after any live-leg lines.
                        if (text == FlightStatus.landed.toString()) {
                            if (latDep != null && lonDep != null && latArr != null && lonArr != null) {
                                drawRoute(
                                    googleMap,
                                    LatLng(latDep, lonDep),
                                    LatLng(latArr, lonArr),

                                    Color.parseColor("#25C03C")
                                )
                            }
                        } else {
                            if (latDep != null && lonDep != null && latArr != null && lonArr != null) {
                                drawRoute(
                                    googleMap,
                                    LatLng(latDep, lonDep),
                                    LatLng(latArr, lonArr),

                                    Color.parseColor("#757575")
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a straight two-point polyline, 8 pixels wide, in the given ARGB colour.
     */
    private fun drawRoute(map: GoogleMap, lng: LatLng, lng1: LatLng, i: Int) {
        val polyline = map.addPolyline(PolylineOptions().clickable(true).add(lng).add(lng1))

        polyline.color = i
        polyline.width = 8f
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 11 is handled; other codes reach the superclass only.
        when (requestCode) {
            11 -> {
                // Only the first result is checked, so granting the first requested permission is
                // enough.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // When location is enabled, the map is requested again so onMapReady now runs
                    // with permission; otherwise the same helper is called with true.
                    if (Utils.isLocationEnabled(false, this)) {
                        val mapFragment = supportFragmentManager
                            .findFragmentById(R.id.map) as? SupportMapFragment
                        mapFragment?.getMapAsync(this)

                    } else {
                        Utils.isLocationEnabled(true, this)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    askPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    )
                } else {
                    askPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }
        }
    }
}
