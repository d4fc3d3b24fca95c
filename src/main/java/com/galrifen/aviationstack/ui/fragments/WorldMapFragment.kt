/*
 * Hosts the dashboard's world map. It shows a progress dialog during startup, centres the map on
 * the device's last known location, and feeds airport data from a shared singleton to the map,
 * loading that data from a saved file when the singleton is empty. Dashboard tiles get
 * DashboardClickListener instances numbered 0 to 5 in onViewCreated. Markers are tied to airports
 * through their snippet, which must hold the airport's index in the singleton's list; the info
 * window adapter and the info-window click handler both parse it back to look up the airport. The
 * context field is filled on first attach and read by onCreate, the background loader and the info
 * window code, so all of these depend on onAttach having run.
 */
package com.galrifen.aviationstack.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Criteria
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.runnable.DeferredStep
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.galrifen.aviationstack.databinding.FragmentWorldMapBinding
import com.galrifen.aviationstack.ui.activities.MainActivity
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.ui.base.BaseFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.Prefs
import com.tools.flighttracker.utils.Utils
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorldMapFragment :
    BaseFragment(R.layout.fragment_world_map),
    OnMapReadyCallback,
    OnInfoWindowClickListener {
    // Context kept from the first attach
    @JvmField
    var context: Context? = null

    /**
     * Obtained in onCreate. When it is null, onMapReady skips all location and airport work and
     * only dismisses the dialog.
     */
    private var locationManager: LocationManager? = null
    /**
     * Converted from the airport drawable only while still null, so a second onCreate on the same
     * instance reuses the existing bitmap.
     */
    var airportIcon: Bitmap? = null
    override fun onAttach(context: Context) {
        // Only the first context is kept, and later attaches leave the field unchanged, so it can
        // outlive the attachment it came from.
        if (this.context == null) {
            this.context = context
        }
        super.onAttach(context)
    }

    var binding: FragmentWorldMapBinding? = null

    var prefs: Prefs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("RobinWorldMapFragment.onCreate")
        if (airportIcon == null) {
            airportIcon = Utils.drawableToBitmap(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_airport
                )
            )
        }
        // context!! throws if onAttach has not run first.
        prefs = Prefs(context!!)
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val activity = activity
        // progressDialog acts as a toggle. An existing dialog is dismissed and cleared; only when
        // none exists is a new cancelable one created and shown, which also needs a non-null
        // activity.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        } else {
            if (activity != null) {
                // Creating or showing the dialog can throw. The error is printed and startup
                // continues without a dialog.
                try {
                    progressDialog = Dialog(activity, R.style.TransDialog)
                    progressDialog?.setContentView(R.layout.view_progress_dialog)
                    progressDialog?.setCancelable(true)
                    progressDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Handler() binds to the calling thread's looper, which is the main thread in onCreate, so
        // DeferredStep runs there 2000 ms later with this fragment and 25.
        Handler().postDelayed(DeferredStep(this, 25), 2000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This binding is local. The binding field is set in onViewCreated from the returned root
        // view.
        val binding = FragmentWorldMapBinding.bind(
            inflater.inflate(
                R.layout.fragment_world_map, container, false
            )
        )
        println("RobinWorldMapFragment.onCreateView")
        return binding.root
    }


    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Hides the Maps toolbar that normally appears when a marker is tapped.
        googleMap.uiSettings.isMapToolbarEnabled = false
        locationManager?.let { manager ->
            val locationProvider = manager.getBestProvider(Criteria(), false)
            // The request branch is taken only when both fine and coarse location are denied;
            // either grant alone lets the code continue.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                println("RobinWorldMapFragment.onMapReady noooooooooooooo")
                // The dialog is dismissed before returning because the final dismissDialog below
                // is skipped on this path. The info window adapter and click listener are also
                // left unset here.
                dismissDialog()

                Utils.requestLocationPermissions(requireActivity())
                return
            } else {
                // For example, a last fix at 48.85, 2.35 moves the camera there at zoom 5, while
                // no fix leaves the camera where it is.
                val location = locationManager?.getLastKnownLocation(locationProvider!!)
                location?.let {
                    println("RobinWorldMapFragment.onMapReady3 ${it.latitude} ${it.longitude}")
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                it.latitude,
                                it.longitude
                            ),
                            5f
                        )
                    )
                }
                // The airports are drawn whether or not a last known location exists.
                run {
                    // The load runs on an IO thread and launch returns at once, so the adapter,
                    // the listener and the final dismissDialog run before any airport task is
                    // posted.
                    CoroutineScope(Dispatchers.IO).launch {

                        val airports = AirportsAllData.getInstance().airports
                        // The file is read only when the singleton has no list yet and a saved
                        // airport path exists. Read or parse errors are printed, and the code
                        // falls through to the second lookup.
                        if (airports == null) {
                            if (prefs?.airportPath != null) {
                                try {
                                    val downloadFileFromURL =
                                        DownloadFileFromURL(context!!)
                                    val content =
                                        downloadFileFromURL.readFile(File("${prefs?.airportPath}"))
                                    content?.let {
                                        FlightDataHandler(context!!).parseAirportsData(
                                            it
                                        )
                                    }

                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                }
                            }

                        }
                        // The list is read again rather than reusing airports, so it is taken as
                        // it stands after the parse attempt.
                        val allAirports = AirportsAllData.getInstance().airports
                        allAirports?.let {
                            for (i in 0 until it.size) {
                                // Entries missing either coordinate are skipped, but i still
                                // counts them, so the index given to each task is its position in
                                // the full list that the snippet lookups index into.
                                if (it[i].latitude != null && it[i].longitude != null) {
                                    // activity is read on the IO thread and may be null once the
                                    // fragment is detached, in which case no task is posted. Each
                                    // airport gets its own posted task.
                                    activity?.runOnUiThread(
                                        AirportMarkerTask(
                                            googleMap, it, i, this@WorldMapFragment, 1
                                        )
                                    )
                                }
                            }
                        }

                    }

                    googleMap.setInfoWindowAdapter(CustomInfoWindowAdapter())
                    googleMap.setOnInfoWindowClickListener(this)

                }

            }
        }

        println("RobinWorldMapFragment.onMapReady hideProgressDialog")

        // Reached only when the location manager is null or when permission is granted.
        dismissDialog()
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWorldMapBinding.bind(view)


        // Marks the flight tab as selected on its container, icon and text.
        binding?.cvFeature?.let {
            it.llFlight.isSelected = true
            it.ivFlight.isSelected = true
            it.tvFlight.isSelected = true
        }

        // Option numbers map to DashboardClickListener branches: 0 schedule, 1 cancel, 2 search, 3
        // airport and 4 route, while 5 on the more button falls into its default branch.
        binding?.clSchedule?.setOnClickListener(
            DashboardClickListener(
                this, 0
            )
        )
        binding?.clCancel?.setOnClickListener(
            DashboardClickListener(
                this, 1
            )
        )
        binding?.cvSearch?.setOnClickListener(
            DashboardClickListener(
                this, 2
            )
        )

        binding?.cvFeature?.llAirport?.setOnClickListener(
            DashboardClickListener(
                this, 3
            )
        )
        binding?.cvFeature?.llRoute?.setOnClickListener(
            DashboardClickListener(
                this, 4
            )
        )
        binding?.ivMore?.setOnClickListener(
            DashboardClickListener(
                this, 5
            )
        )

    }

    @SuppressLint("InflateParams")
    private inner class CustomInfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        /**
         * One view is inflated per adapter and reused for every marker, so each call overwrites
         * the previous marker's content.
         */
        private val view: View = layoutInflater.inflate(R.layout.custom_info_window, null)
        /**
         * Returning a non-null view here makes the map use it as the whole window, frame included.
         */
        override fun getInfoWindow(marker: Marker): View? {
            populateInfoWindow(marker, view)
            return view
        }

        override fun getInfoContents(marker: Marker): View? {
            populateInfoWindow(marker, view)
            return view
        }

        private fun populateInfoWindow(marker: Marker, view: View) {
            var airport = marker.title
            view.findViewById<AppCompatTextView>(R.id.tvAirport).text = airport
            // The snippet must hold the airport's decimal list index. A null snippet becomes the
            // text "null", and toInt then throws NumberFormatException.
            val index = "${marker.snippet}".toInt()
            val airports = AirportsAllData.getInstance().airports
            // The first line keeps the marker title, and the second shows city and country, for
            // example "Paris, France".
            airport = airports[index].cityName +
                    ", " + airports[index].countryName
            view.findViewById<AppCompatTextView>(R.id.tvLocation).text = airport

            // Current time in the airport's time zone, in the user's chosen clock format
            val weatherPrefs = com.tools.weather.utils.Prefs(context!!)
            val timeZone = airports[index].timezone
            val calendar = Calendar.getInstance()
            // For example, at 14:05 UTC an airport in a UTC+2 zone shows 04:05 PM with the
            // twelve-hour setting and 16:05 otherwise.
            val format: DateFormat = if (weatherPrefs.useTwelveHourFormat()) {
                SimpleDateFormat("hh:mm a")
            } else {
                SimpleDateFormat("HH:mm")
            }
            val localTime = try {
                // An unrecognized zone ID falls back to GMT. An exception, such as from a null ID,
                // leaves the time field empty.
                format.timeZone = TimeZone.getTimeZone(timeZone)
                format.format(calendar.time)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            view.findViewById<AppCompatTextView>(R.id.tvLocalTime).text = localTime
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        marker.hideInfoWindow()
        // Follows the same snippet-index rule as populateInfoWindow.
        val index = "${marker.snippet}".toInt()
        val airport = AirportsAllData.getInstance().airports[index]
        // Uses the retained context field. The airport details are shown only when that context is
        // a MainActivity; otherwise the click just hides the window.
        if (context is MainActivity) {
            (context as BaseActivity).showAirportDetails(
                context!!, airport!!, false
            )
        }
    }


}
