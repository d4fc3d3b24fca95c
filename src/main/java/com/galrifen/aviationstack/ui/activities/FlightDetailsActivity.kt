/*
 * Shows one flight passed in the intent extra "flightDetails": its texts, a map with airport and
 * live-position markers and route lines, a favourite toggle in the options menu, and departure and
 * arrival reminders. onCreate observes the flight and notification tables by the flight's IATA
 * code, and those rows set the favourite flag, the reminder fields and the bell icon. A background
 * coroutine converts the marker icons and looks up both airports, then on the UI thread fills the
 * views and requests the map, so onMapReady sees those fields already set. A reminder choice goes
 * through updateNotificationSettings, which builds and writes a NotificationDataModel with trigger
 * times from calculateReminderTime and then reschedules notifications. onStop writes the favourite
 * state to the flight table, either on the record observed earlier or on a new one.
 */
package com.galrifen.aviationstack.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Criteria
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.galrifen.aviationstack.databinding.ActivityFlightDetailsBinding
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.model.NotificationDataModel
import com.tools.flighttracker.repository.FlightRepository
import com.tools.flighttracker.repository.NotificationRepository
import com.tools.flighttracker.utils.FlightStatus
import com.tools.flighttracker.utils.Utils
import com.tools.weather.view.hide
import com.tools.weather.view.show
import app.data.dbtasks.FlightWriteTask
import app.data.dbtasks.NotificationWriteTask
import engine.app.analytics.logAnalyticsEvent
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Slave
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements OnMapReadyCallback so the activity itself can be passed to getMapAsync, and
 * View.OnClickListener for the three views registered at the end of onCreate.
 */
class FlightDetailsActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener {


    /**
     * Assigned in onCreate before anything else reads it; onClick, updateUI and the share action
     * all depend on it being inflated.
     */
    private lateinit var binding: ActivityFlightDetailsBinding
    /**
     * Stays null when the extra is missing; every read uses safe calls, so the screen then shows
     * fallback texts instead of failing.
     */
    private var flightData: Data? = null

    /**
     * Mirrors the stored record once the flight observer fires, is flipped by the favourite menu
     * item, drives the star icon in onPrepareOptionsMenu and is persisted in onStop.
     */
    private var favorite: Boolean = false

    private var locationManager: LocationManager? = null

    /**
     * Both bitmaps are built on the IO coroutine, and onMapReady dereferences them with !!, so the
     * map is first requested only after they are assigned.
     */
    private var departureIcon: Bitmap? = null
    private var flightIcon: Bitmap? = null
    /**
     * Resolved by IATA code from AirportsAllData; stays null when no airport matches, which blanks
     * the airport name in updateUI and skips that airport's marker in onMapReady.
     */
    private var departureAirport: AirportData? = null
    private var arrivalAirport: AirportData? = null
    /**
     * Starts as scheduled and is replaced in updateUI; onClick and the reminder prompt read it to
     * decide whether reminders may be set.
     */
    private var flightStatus: FlightStatus = FlightStatus.scheduled

    /**
     * Fallback text used wherever a flight field is null or a date does not parse.
     */
    private var emptyText: String = ""

    private var flightRepository: FlightRepository? = null
    /**
     * First row returned by the flight observer; null means no stored record yet, which makes
     * onStop create a new record instead of updating this one.
     */
    private var flightDataModel: FlightDataModel? = null

    private var mNotificationRepository: NotificationRepository? = null


    /**
     * True when at least one side holds a reminder key other than its No_Reminder value; set from
     * the prompt callbacks or restored by the notification observer.
     */
    private var notificationEnabled: Boolean = false
    /**
     * Reminder keys are passed as strings; calculateReminderTime matches only its six listed keys,
     * and any other value, including the two No_Reminder defaults, gives a trigger time of 0.
     */
    private var departureReminder: String = "Departure_No_Reminder"
    private var arrivalReminder: String = "Arrival_No_Reminder"
    /**
     * Replaced by a fresh instance on every call to updateNotificationSettings, then handed to the
     * write task.
     */
    private var notificationDataModel: NotificationDataModel? = null


    /**
     * Handles the three views registered in onCreate, dispatching on their ids.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llNumber -> {
                // The whole flight object is forwarded under the same extra key this activity
                // reads, and the ad call follows the navigation.
                startActivity(
                    Intent(
                        this@FlightDetailsActivity, AirlineDetailsActivity::class.java
                    ).putExtra(
                        "flightDetails", flightData
                    )
                )

                showAd("AIRLINE_PAGE", "DEFAULT")
            }

            R.id.ivNotification -> {
                // Reminders are refused with a toast for landed and cancelled flights; every other
                // status goes on to the permission check.
                when (flightStatus) {
                    FlightStatus.landed -> {
                        this.showToast(getString(R.string.landed_notification_msg))
                    }

                    FlightStatus.cancelled -> {
                        this.showToast(getString(R.string.cancelled_notification_msg))
                    }

                    else -> {
                        val notificationPermission: String =
                            Manifest.permission.POST_NOTIFICATIONS
                        // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so the
                        // prompt opens at once there.
                        if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                                this, notificationPermission
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The callback says which side changed and updates only that side. For
                            // example, choosing Departure_Before_1_hrs while arrival stays
                            // Arrival_No_Reminder sets notificationEnabled to true, and the record
                            // is saved straight away.
                            showReminderPrompt(
                                this,
                                flightStatus.toString(),
                                departureReminder,
                                arrivalReminder
                            ) { isType, selectedTimer ->
                                if (isType == "Departure") departureReminder =
                                    selectedTimer
                                else arrivalReminder =
                                    selectedTimer
                                notificationEnabled =
                                    !(departureReminder == "Departure_No_Reminder" && arrivalReminder == "Arrival_No_Reminder")

                                updateNotificationSettings(this, flightData)

                            }
                        } else {

                            // Request code 12 is handled in onRequestPermissionsResult, which
                            // opens the same reminder prompt when the permission is granted.
                            if (Build.VERSION.SDK_INT >= 33) {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                    12
                                )
                            }
                        }
                    }
                }
            }

            R.id.llFlight -> {
                // The selected state of ivFlight acts as the toggle: when it reads false the
                // detail sections are shown and it becomes selected; in any other case they are
                // hidden.
                if (binding.ivFlight?.isSelected == false) {
                    binding.ivFlight?.isSelected = true

                    binding.clDeparture?.show()
                    binding.clArrival?.show()
                    // The live section appears only when the flight has live data, while hiding
                    // clears it unconditionally.
                    if (flightData?.live != null) {
                        binding.clLive?.show()
                    }
                    // Posted to the view's queue so the fill-viewport change runs after the
                    // visibility changes above have been queued.
                    binding.nestedScrollView?.post {
                        binding.nestedScrollView.isFillViewport = true
                    }
                } else {
                    binding.ivFlight?.isSelected = false

                    binding.clDeparture?.hide()
                    binding.clArrival?.hide()
                    binding.clLive?.hide()
                    binding.nestedScrollView?.post {
                        binding.nestedScrollView.isFillViewport = true
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityFlightDetailsBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        logAnalyticsEvent(this, "FLIGHT_DETAILS")

        // Kept for onMapReady, which picks a provider and asks it for the last known location.
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // The banner view returned for the FLIGHT_DETAILS placement is added to the adsBanner
        // container.
        binding.adsBanner.addView(this.loadBannerHeader("FLIGHT_DETAILS"))

        // The cast to a nullable Data turns a missing extra into null rather than an exception.
        flightData = intent.getSerializableExtra("flightDetails") as Data?
        mNotificationRepository = NotificationRepository(this)
        flightRepository = FlightRepository(this)

        // Both observers are keyed by the flight's IATA code; when flightData or its code is null,
        // toString turns the key into the text null.
        flightRepository?.database?.getFlightDao()?.observeFlights(
            (flightData?.flight?.iataCode).toString()
        )?.observe(
            this
        ) { flightDatamodelResponse ->
            println("Robin FlightDetailsActivity.onCreate ${flightDatamodelResponse?.size} $favorite")
            // An empty result leaves flightDataModel null and the favourite flag unchanged;
            // otherwise the first row is taken and the menu is rebuilt so the star icon matches.
            if (flightDatamodelResponse?.size != zeroValue) {
                flightDataModel = flightDatamodelResponse!![zeroValue]
                favorite = flightDataModel?.isFavourite!!
                invalidateOptionsMenu()
            }
        }

        // An empty list clears the bell icon and keeps the default reminder keys; otherwise the
        // first row restores the enabled flag and both keys, so the prompt opens with the saved
        // choices.
        mNotificationRepository?.database?.getNotificationDao()?.observeNotifications(
            (flightData?.flight?.iataCode).toString()
        )?.observe(
            this
        ) { notificationDataResponse ->
            if (notificationDataResponse != null && notificationDataResponse.size == zeroValue) {
                binding.ivNotification?.isSelected = false
                return@observe
            }
            notificationDataResponse?.let {
                notificationEnabled = notificationDataResponse[zeroValue].isNotificationEnabled
                departureReminder = notificationDataResponse[zeroValue].departureReminder.toString()
                arrivalReminder = notificationDataResponse[zeroValue].arrivalReminder.toString()
                binding.ivNotification?.isSelected = notificationEnabled
            }
        }

        // Bitmap conversion and the airport search run on Dispatchers.IO; the fields written here
        // are read on the main thread only after runOnUiThread.
        CoroutineScope(Dispatchers.IO).launch {

            departureIcon = Utils.drawableToBitmap(
                ContextCompat.getDrawable(this@FlightDetailsActivity, R.drawable.ic_geo_airport)
            )

            flightIcon = Utils.drawableToBitmap(
                ContextCompat.getDrawable(this@FlightDetailsActivity, R.drawable.ic_geo_flight)
            )

            // An airport list not loaded yet leaves both airports null instead of ending this block.
            val airports = AirportsAllData.getInstance().airports.orEmpty()

            // Exact, case-sensitive comparison of codes; when several airports share a code, the
            // first in the list wins.
            arrivalAirport = airports.firstOrNull {
                it.iataCode.equals(flightData?.arrival?.iataCode, false)
            }

            departureAirport = airports.firstOrNull {
                it.iataCode.equals(flightData?.departure?.iataCode, false)
            }

            // The map is asked for once both airports are known, so onMapReady can draw the route.
            runOnUiThread {
                // updateUI needs the airports looked up above for their names, which is why it
                // runs here rather than straight after setContentView.
                updateUI()
                (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(
                    this@FlightDetailsActivity
                )
            }
        }
        // Clicks can arrive before the coroutine finishes, so onClick only uses flightData and the
        // default flightStatus until updateUI runs.
        binding.llFlight?.setOnClickListener(this)
        binding.llNumber?.setOnClickListener(this)
        binding.ivNotification?.setOnClickListener(this)

    }

    /**
     * Each value is passed through Html.fromHtml, so any markup in the API text is rendered rather
     * than shown literally.
     */
    private fun updateUI() {
        binding.tvFlightNo.text = Html.fromHtml(
            flightData?.flight?.iataCode ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvAirline.text = Html.fromHtml(
            flightData?.airline?.airlineName ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // The API status text is matched against each constant's toString; null or a text no
        // constant matches gives scheduled.
        flightStatus = FlightStatus.values().firstOrNull {
            it.toString() == flightData?.flightStatus
        } ?: FlightStatus.scheduled
        // Cancelled, landed and active each have their own icon, and every other status shares the
        // schedules icon.
        binding.ivStatus.setImageResource(
            when (flightStatus) {
                FlightStatus.cancelled -> R.drawable.cancelled
                FlightStatus.landed -> R.drawable.landed
                FlightStatus.active -> R.drawable.active
                else -> R.drawable.schedules
            }
        )
        binding.tvStatus.text = Html.fromHtml(
            flightStatus.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.departureIata.text = Html.fromHtml(
            flightData?.departure?.iataCode ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvDepartureAirport.text = Html.fromHtml(
            departureAirport?.airportName ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Time and date both come from the scheduled timestamp, formatted twice with different
        // patterns.
        binding.tvDepartureTime.text = Html.fromHtml(
            formatDate(flightData?.departure?.scheduled, "h:mm a"), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvDepartureDate.text = Html.fromHtml(
            formatDate(flightData?.departure?.scheduled, "dd MMM"), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvDepartureTerminal.text = Html.fromHtml(
            flightData?.departure?.terminal ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvGate.text = Html.fromHtml(
            flightData?.departure?.gate ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.arrivalIata.text = Html.fromHtml(
            flightData?.arrival?.iataCode ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvArrivalAirport.text = Html.fromHtml(
            arrivalAirport?.airportName ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvArrivalTime.text = Html.fromHtml(
            formatDate(flightData?.arrival?.scheduled, "h:mm a"), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvArrivalDate.text = Html.fromHtml(
            formatDate(flightData?.arrival?.scheduled, "dd MMM"), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvArrivalTerminal.text = Html.fromHtml(
            flightData?.arrival?.terminal ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvBaggage.text = Html.fromHtml(
            flightData?.arrival?.baggage ?: emptyText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // The minute suffix is appended in every case; an arrival delay of 15 shows as 15m.
        binding.tvDelay.text = Html.fromHtml(
            (if (flightData?.arrival?.delay != null) flightData?.arrival?.delay.toString() else emptyText) + "m",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // With no live data, toString on the null value puts the text null into these three
        // fields.
        binding.tvHeading.text = Html.fromHtml(
            "${flightData?.live?.direction.toString()}°", HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvLatitude.text = Html.fromHtml(
            flightData?.live?.latitude.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvLongitude.text = Html.fromHtml(
            flightData?.live?.longitude.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    // Reformats an API timestamp for display; unparsable input yields an empty text.
    private fun formatDate(date: String?, pattern: String): String {
        // The pattern stops at seconds and parses in the device's time zone, and formatting uses
        // that zone too; an input whose time part is 14:05:00 gives 2:05 PM under h:mm a, with the
        // AM/PM marker taken from the default locale. A null date becomes the text null, which
        // fails to parse and takes the catch branch.
        return try {
            val inputDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date.toString())
            // Only ParseException is caught; any other exception from parse or format propagates
            // to the caller.
            SimpleDateFormat(pattern).format(inputDate!!)
        } catch (e: ParseException) {
            emptyText
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the favourite and share items; the favourite icon is chosen afterwards in
        // onPrepareOptionsMenu.
        menuInflater.inflate(R.menu.menu_fav_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Called after getMapAsync in onCreate, or again after a location permission grant under
     * request code 11.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        googleMap.uiSettings.isMapToolbarEnabled = false

        locationManager?.let {
            val criteria = Criteria()
            // The second argument false lets a provider be chosen even when it is disabled; the
            // result can be null.
            val bestProvider = it.getBestProvider(criteria, false)

            // Without either location permission nothing is drawn: the dialog is dismissed,
            // permissions are requested and the method returns, so drawing waits for onMapReady to
            // be called again.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                println("RobinWorldMapFragment.onMapReady noooooooooooooo")
                dismissDialog()
                Utils.requestLocationPermissions(this@FlightDetailsActivity)

                return
            }

            val locations = locationManager?.getLastKnownLocation(bestProvider!!)

            // A null airport leaves both of its coordinates null, which skips every marker or line
            // that needs them.
            val departureLatitude = departureAirport?.latitude?.toDouble()
            val departureLongitude = departureAirport?.longitude?.toDouble()

            val arrivalLatitude = arrivalAirport?.latitude?.toDouble()
            val arrivalLongitude = arrivalAirport?.longitude?.toDouble()

            val currentLatitude = flightData?.live?.latitude
            val currentLongitude = flightData?.live?.longitude

            // All markers and routes are drawn whether or not a last known location exists. The
            // location value itself is not used below.
            locations.let { location ->

                if (departureLatitude != null && departureLongitude != null) {
                    // The camera centres on the departure airport at zoom level 4.
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                departureLatitude, departureLongitude
                            ), 4f
                        )
                    )

                    val destinationLatLng = MarkerOptions().position(
                        LatLng(
                            departureLatitude, departureLongitude
                        )
                    )
                    // Each marker and polyline call adds a new overlay, so a second onMapReady on
                    // the same map draws them again on top.
                    googleMap.addMarker(
                        destinationLatLng.icon(BitmapDescriptorFactory.fromBitmap(departureIcon!!))
                    )
                }


                // The live position needs all six coordinates: one line runs from departure to the
                // aircraft and a second from the aircraft to arrival, each in its own color.
                if (departureLatitude != null && departureLongitude != null && arrivalLatitude != null && arrivalLongitude != null && currentLatitude != null && currentLongitude != null) {

                    googleMap.addMarker(
                        MarkerOptions().position(
                            LatLng(
                                currentLatitude, currentLongitude
                            )
                        ).icon(BitmapDescriptorFactory.fromBitmap(flightIcon!!))
                    )

                    drawFlightRoute(
                        googleMap, LatLng(
                            departureLatitude, departureLongitude
                        ), LatLng(
                            currentLatitude, currentLongitude
                        ), Color.parseColor("#25C03C")
                    )


                    drawFlightRoute(
                        googleMap, LatLng(
                            currentLatitude, currentLongitude
                        ), LatLng(
                            arrivalLatitude, arrivalLongitude
                        ), Color.parseColor("#CCFFFFFF")
                    )

                }

                // The arrival marker reuses the airport icon that the departure marker uses.
                if (arrivalLatitude != null && arrivalLongitude != null) {

                    val destinationLatLng = MarkerOptions().position(
                            LatLng(
                                arrivalLatitude, arrivalLongitude
                            )
                        )
                    destinationLatLng.icon(BitmapDescriptorFactory.fromBitmap(departureIcon!!))
                    googleMap.addMarker(destinationLatLng)

                }


                // A landed flight also gets a straight departure-to-arrival line, drawn in the
                // same color as the flown segment above.
                if ((flightData?.flightStatus ?: emptyText) == FlightStatus.landed.toString()) {


                    if (departureLatitude != null && departureLongitude != null && arrivalLatitude != null && arrivalLongitude != null) {

                        drawFlightRoute(
                            googleMap, LatLng(
                                departureLatitude, departureLongitude
                            ), LatLng(
                                arrivalLatitude, arrivalLongitude
                            ), Color.parseColor("#25C03C")
                        )
                    }


                }


            }


        }


    }

    /**
     * zeroValue serves both as the list index for the first observed row and as the write mode
     * passed to the write tasks.
     */
    companion object {

        const val zeroValue = 0
        /**
         * Adds one straight, clickable two-point polyline per call; its width of 8 is in screen
         * pixels.
         */
        fun drawFlightRoute(
            map: GoogleMap,
            source: LatLng,
            destination: LatLng,
            color: Int
        ) {
            val polyline = map.addPolyline(
                PolylineOptions().clickable(true).add(source).add(destination)
            )

            polyline.color = color
            polyline.width = 8f
        }


        /**
         * Although it sits in the companion, it reads and writes the given activity's private
         * fields, so it must receive the live activity whose reminder fields have just been set.
         */
        fun updateNotificationSettings(
            mainActivity: FlightDetailsActivity,
            flightData: Data?
        ) {
            mainActivity.notificationDataModel = NotificationDataModel()
            mainActivity.notificationDataModel?.flightIataCode =
                (flightData?.flight?.iataCode)
            mainActivity.notificationDataModel?.flightNumber =
                (flightData?.flight?.number)
            mainActivity.notificationDataModel?.airlineName =
                (flightData?.airline?.airlineName)
            mainActivity.notificationDataModel?.airlineIataCode =
                (flightData?.airline?.iataCode)


            // Airport names here come from the flight data itself, not from the airports looked up
            // in onCreate.
            mainActivity.notificationDataModel?.departureAirport =
                (flightData?.departure?.airportName)
            mainActivity.notificationDataModel?.departureIataCode =
                (flightData?.departure?.iataCode)
            mainActivity.notificationDataModel?.departureTerminal =
                (flightData?.departure?.terminal)
            mainActivity.notificationDataModel?.departureScheduled =
                (flightData?.departure?.scheduled)
            mainActivity.notificationDataModel?.departureTimezone =
                (flightData?.departure?.timezone)


            mainActivity.notificationDataModel?.arrivalAirport =
                (flightData?.arrival?.airportName)
            mainActivity.notificationDataModel?.arrivalIataCode =
                (flightData?.arrival?.iataCode)
            mainActivity.notificationDataModel?.arrivalTerminal =
                (flightData?.arrival?.terminal)
            mainActivity.notificationDataModel?.arrivalScheduled =
                (flightData?.arrival?.scheduled)
            mainActivity.notificationDataModel?.arrivalTimezone =
                (flightData?.arrival?.timezone)


            mainActivity.notificationDataModel?.arrivalReminder =
                mainActivity.arrivalReminder.toString()
            mainActivity.notificationDataModel?.departureReminder =
                mainActivity.departureReminder.toString()

            // Each side's trigger time is derived from its scheduled time in that airport's time
            // zone; a No_Reminder key returns 0 for that side.
            mainActivity.notificationDataModel?.departureReminderTime =
                calculateReminderTime(
                    mainActivity.departureReminder.toString(), (flightData?.departure?.scheduled).toString(), flightData?.departure?.timezone
                )
            mainActivity.notificationDataModel?.arrivalReminderTime =
                calculateReminderTime(
                    mainActivity.arrivalReminder.toString(), (flightData?.arrival?.scheduled).toString(), flightData?.arrival?.timezone
                )

            mainActivity.notificationDataModel?.isNotificationEnabled =
                mainActivity.notificationEnabled

            // The record is written on a newly created single-thread executor with mode zeroValue,
            // so the write finishes after this method returns.
            mainActivity.mNotificationRepository?.let { studentRepository ->
                val newSingleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
                newSingleThreadExecutor.execute(
                    NotificationWriteTask(
                        studentRepository, mainActivity.notificationDataModel!!, zeroValue
                    )
                )
            }

            // Rescheduling is requested right after the write is queued, not after it completes.
            AppUtils.scheduleNotificationTimeSort(mainActivity)

        }

        /**
         * Turns a reminder choice into an epoch-millisecond trigger time. The scheduled time is
         * parsed in its airport's time zone (the device's when none is given), and
         * SimpleDateFormat.parse ignores any text after the seconds. Each case subtracts from that
         * time; with defaultValue = 1000 ms, one hour is 1000 * 60 * 60 = 3,600,000 ms.
         */
        fun calculateReminderTime(reminderStatus: String, date: String, timezone: String? = null): Long {

            val defaultValue: Long = 1000

            val originalFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            if (timezone != null) originalFormat.timeZone = TimeZone.getTimeZone(timezone)
            // Stays 0 when parsing fails, so a reminder key still subtracts its offset;
            // Departure_Before_1_hrs would then return -3,600,000.
            var value: Long = 0
            try {
                // A date given as the text null fails here and is caught, leaving value at 0.
                val inputDate = originalFormat.parse(date)
                value = inputDate!!.time

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Example: with a parsed time V, Arrival_Before_15_mint returns V - 1000 * 60 * 15 = V
            // - 900,000, and Departure_Before_6_hrs returns V - 21,600,000.
            when (reminderStatus) {
                "Departure_Before_1_hrs" -> {
                    return value - (defaultValue * 60 * 60)

                }

                "Departure_Before_3_hrs" -> {
                    return value - (defaultValue * 60 * 60 * 3)

                }

                "Departure_Before_6_hrs" -> {
                    return value - (defaultValue * 60 * 60 * 6)

                }

                "Arrival_Before_15_mint" -> {
                    return value - (defaultValue * 60 * 15)

                }

                "Arrival_Before_30_mint" -> {
                    return value - (defaultValue * 60 * 30)

                }

                "Arrival_Before_1_hrs" -> {
                    return value - (defaultValue * 60 * 60)

                }
            }

            // Reached for any key not listed above, including both No_Reminder values.
            return 0

        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs after each invalidateOptionsMenu call from the flight observer or the favourite
        // toggle, and picks the star icon from the current flag.
        if (favorite) {
            menu?.findItem(R.id.actionFav)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_main_fav_yellow)
        } else {
            menu?.findItem(R.id.actionFav)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_main_fav)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.actionFav -> {
                // The toggle is kept only in memory until onStop writes it to the flight table.
                favorite = !favorite
                invalidateOptionsMenu()
                return true
            }

            R.id.actionShare -> {

                // The shared times are whatever the views show: the formatted scheduled times, or
                // the fallback text when parsing failed.
                val departureTime: String = (binding.tvDepartureTime.text).toString()
                val arrivalTime: String = (binding.tvArrivalTime.text).toString()

                // The static flag in AppOpenAdsHandler is set to false before the share chooser is
                // launched.
                AppOpenAdsHandler.canShowAppOpenAd = false

                // Null fields are interpolated as the text null, and the app link is the
                // Html.fromHtml result of Slave.SHARE_URL, converted to its string form.
                val shareBody =
                    "Flight Tracked! \u2708\ufe0f\nTake a look at flight details with your Flight Assistant:\n\n" + "Flight Number: ${flightData?.flight?.iataCode}" + ("\n") + "Airline: ${flightData?.airline?.airlineName}" + ("\n") + "Date: ${flightData?.flightDate}" + ("\n") + "Departure: ${flightData?.departure?.airportName}" + (" at ${departureTime}" + (" \n")) + "Arrival: ${flightData?.arrival?.airportName}" + (" at ${arrivalTime}" + (" \n\n")) + "Stay updated and enjoy the journey! \uD83C\uDF0D\uD83D\uDCCD\n" + "App link: ".plus(
                        Html.fromHtml(Slave.SHARE_URL)
                    )

                val shareString = "" + shareBody

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareString)
                // NEW_TASK is set on the share intent before it is wrapped in the chooser.
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(Intent.createChooser(shareIntent, "Share using"))

                return true
            }


            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 11 is the location request, after which the map is requested again; code 12 is the
        // notification request from onClick.
        when (requestCode) {
            11 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // When the first check reports location services off, the second call with true is
                // made instead of requesting the map.
                if (!Utils.isLocationEnabled(false, this)) {
                    Utils.isLocationEnabled(true, this)
                } else {
                    val mapFragment =
                        supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
                    mapFragment?.getMapAsync(this@FlightDetailsActivity)
                }

            } else {
                // On denial the dialog lists both location permissions, plus POST_NOTIFICATIONS on
                // API 33 and above.
                if (Build.VERSION.SDK_INT >= 33) {
                    this@FlightDetailsActivity.showAllPermissionDialog(
                        this@FlightDetailsActivity,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    )
                } else {
                    this@FlightDetailsActivity.showAllPermissionDialog(
                        this@FlightDetailsActivity,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        )
                    )
                }
            }
            12 -> {
                // A grant opens the same prompt and callback as onClick, so the reminder flow
                // continues without another tap.
                if (grantResults.isNotEmpty() && grantResults[zeroValue] == PackageManager.PERMISSION_GRANTED) {
                    showReminderPrompt(
                        this,
                        flightStatus.toString(),
                        departureReminder,
                        arrivalReminder
                    ) { isType, selectedTimer ->
                        if (isType == "Departure") departureReminder =
                            selectedTimer
                        else arrivalReminder =
                            selectedTimer
                        notificationEnabled =
                            !(departureReminder == "Departure_No_Reminder" && arrivalReminder == "Arrival_No_Reminder")
                        updateNotificationSettings(this, flightData)
                    }
                } else if (Build.VERSION.SDK_INT >= 33) this.showAllPermissionDialog(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                )
            }
        }
    }

    override fun onStop() {
        // A record is written on every stop, favourite or not, so the flight table also holds
        // flights that were only viewed.
        println("Robin FlightDetailsActivity.onStop $flightDataModel $favorite")
        if (flightDataModel != null) {
            // Only the favourite flag changes on the observed record before it is written back.
            flightDataModel!!.isFavourite = favorite

            flightRepository?.let { studentRepository ->
                val newSingleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
                // An existing record passes mode 0 (the insert replaces it by id), as does a new record below.
                newSingleThreadExecutor.execute(
                    FlightWriteTask(
                        studentRepository, flightDataModel!!, zeroValue
                    )
                )
            }
        } else {
            // A new record takes its times from the estimated fields, whereas the screen shows
            // scheduled times, and createdAt is the current epoch time in milliseconds.
            val model = FlightDataModel()
            model.createdAt = (System.currentTimeMillis())
            model.flightIataCode =
                (flightData?.flight?.iataCode)
            model.flightNumber =
                (flightData?.flight?.number)
            model.airlineName =
                (flightData?.airline?.airlineName)
            model.airlineIataCode =
                (flightData?.airline?.iataCode)
            model.departureAirport =
                (flightData?.departure?.airportName)
            model.departureIataCode =
                (flightData?.departure?.iataCode)
            model.departureTerminal =
                (flightData?.departure?.terminal)
            model.departureTime =
                (flightData?.departure?.estimated)
            model.arrivalAirport =
                (flightData?.arrival?.airportName)
            model.arrivalIataCode =
                (flightData?.arrival?.iataCode)
            model.arrivalTerminal =
                (flightData?.arrival?.terminal)
            model.arrivalTime =
                (flightData?.arrival?.estimated)
            model.arrivalGate =
                (flightData?.arrival?.gate)
            model.isSelected = (false)
            model.isFavourite = (favorite)

            flightRepository?.let { studentRepository ->
                val newSingleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
                newSingleThreadExecutor.execute(
                    FlightWriteTask(
                        studentRepository, model, 0
                    )
                )
            }
        }

        // The write is queued before the superclass's onStop runs, and it completes on its own
        // executor thread.
        super.onStop()
    }


}
