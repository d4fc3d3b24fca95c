/*
 * Robolectric tests that open FlightDetailsActivity with a hand-built flight and check what it
 * shows and stores. They cover the text fields, the map route, the favourite saved to the flight
 * database on leaving, reminder rows with their departure alarm, the airline card reached from the
 * screen, and the en-route progress on MapActivity. Each test builds a Data record with flight(),
 * passes it under the "flightDetails" extra through open(), and then polls with waitFor, which
 * keeps draining the main looper so posted work can finish. Database reads go through onDb, and
 * the airport or airline tables are loaded from test resources first wherever the screen needs
 * them.
 */
package com.galrifen.aviationstack.ui.activities

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.RadioButton
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.helper.response.FlightAirline
import com.tools.flighttracker.helper.response.FlightArrival
import com.tools.flighttracker.helper.response.FlightDeparture
import com.tools.flighttracker.helper.response.FlightName
import com.tools.flighttracker.repository.FlightRepository
import com.tools.flighttracker.repository.NotificationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FlightDetailsActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    // The API gives each time as the airport's local time; both legs here are written as London's.
    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("Europe/London") }

    /**
     * Polls the condition for up to 20 seconds, idling the main looper and sleeping 20 ms between
     * checks so posted callbacks get to run. It checks once more after the loop, so a condition
     * that turns true on the last pass still passes and a false one fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * Runs the block on a new single-thread executor and blocks on get() for its result, so DAO
     * calls run off the test's main thread; an exception thrown by the block comes back wrapped by
     * get().
     */
    private fun <T> onDb(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * Builds BA117 from LHR to JFK with a fixed flightDate of 2026-12-15. The arrival is scheduled
     * 8 hours after the given departure, for example 08:20 becomes "2026-12-15T16:20:00".
     * Terminal, gate, baggage and the 12-minute delay give the screen fixed values to assert.
     */
    private fun flight(status: String, departure: Date) = Data().apply {
        flightStatus = status
        flightDate = "2026-12-15"
        flight = FlightName().apply { iataCode = "BA117"; number = "117" }
        airline = FlightAirline().apply { iataCode = "BA"; airlineName = "British Airways" }
        this.departure = FlightDeparture().apply {
            iataCode = "LHR"; airportName = "Heathrow"; terminal = "5"; gate = "A10"; timezone = "Europe/London"
            scheduled = iso.format(departure)
        }
        arrival = FlightArrival().apply {
            iataCode = "JFK"; airportName = "John F Kennedy"; terminal = "7"; baggage = "4"; delay = 12
            timezone = "America/New_York"; scheduled = iso.format(Date(departure.time + 8 * 3600_000L))
        }
    }

    /**
     * setup() drives the activity through create, start, resume and visible, so the screen's views
     * exist before the test reads them.
     */
    private fun open(data: Data) = Robolectric.buildActivity(
        FlightDetailsActivity::class.java, Intent(context, FlightDetailsActivity::class.java).putExtra("flightDetails", data)
    ).setup()

    @Test
    fun detailsShowTheFlightAndTheFavouriteIsStoredOnLeaving() {
        // Loads the airport table so the map can look up coordinates for LHR and JFK; the expected
        // latitudes 51.47 and 40.6413 come from that data.
        com.tools.flighttracker.helper.encryption.FlightDataHandler(context).parseAirportsData(javaClass.classLoader!!.getResource("stubserver/airports.txt")!!.readText())
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Gives the GPS provider a last known location so the screen has one to read; the second
        // test leaves this out.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER))
        val departure = iso.parse("2026-12-15T08:20:00")!!
        val controller = open(flight("landed", departure))
        val activity = controller.get()
        val view = activity.window.decorView
        // Waits until the flight number is filled in, which marks the point where the other fields
        // are set too.
        waitFor { view.findViewById<android.widget.TextView>(R.id.tvFlightNo).text.isNotEmpty() }
        fun text(id: Int) = view.findViewById<android.widget.TextView>(id).text.toString()
        assertEquals("BA117", text(R.id.tvFlightNo))
        assertEquals("British Airways", text(R.id.tvAirline))
        assertEquals("landed", text(R.id.tvStatus))
        // The scheduled "2026-12-15T08:20:00" is expected as "8:20 AM" and "15 Dec", the airport's
        // own time and date as written.
        assertEquals("8:20 AM", text(R.id.tvDepartureTime))
        assertEquals("15 Dec", text(R.id.tvDepartureDate))
        assertEquals("5", text(R.id.tvDepartureTerminal))
        assertEquals("A10", text(R.id.tvGate))
        assertEquals("4", text(R.id.tvBaggage))
        // The arrival's delay of 12 is shown with an "m" suffix.
        assertEquals("12m", text(R.id.tvDelay))
        // the landed flight's route: a marker at each airport, one line between them, the camera on LHR
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // Marker order is departure first (LHR, 51.47), then arrival (JFK, 40.6413).
        assertEquals(listOf(51.47, 40.6413), map!!.markers.map { it.position.latitude })
        assertEquals(1, map!!.polylines.size)
        // A delta of 0.0 requires the camera to be exactly on the LHR latitude.
        assertEquals(51.47, map!!.cameraPosition.target.latitude, 0.0)

        activity.onOptionsItemSelected(RoboMenuItem(R.id.actionFav))
        // The favourite is checked only after pause and stop, and the database is then polled for
        // a BA117 row marked favourite.
        controller.pause().stop()
        waitFor { onDb { FlightRepository(context).database.getFlightDao()!!.findFlights("BA117") }.any { it.isFavourite } }

        // A landed flight takes no reminder.
        view.findViewById<View>(R.id.ivNotification).performClick()
        // The toast text must equal the landed-flight message resource.
        assertEquals(context.getString(R.string.landed_notification_msg), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutALastKnownLocationTheMapStillShowsTheRoute() {
        com.tools.flighttracker.helper.encryption.FlightDataHandler(context).parseAirportsData(javaClass.classLoader!!.getResource("stubserver/airports.txt")!!.readText())
        // The location permission is granted, but no last known location is set, unlike the first
        // test.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open(flight("landed", iso.parse("2026-12-15T08:20:00")!!)).get()
        var map: GoogleMap? = null
        // The map is requested again on each poll because map stays null until the callback runs;
        // the wait ends once both airport markers are there.
        waitFor {
            (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
            map!!.markers.size == 2
        }
        assertEquals(1, map!!.polylines.size)
    }

    @Test
    fun aReminderChoiceStoresARowAndArmsTheDepartureAlarm() {
        // Initializes WorkManager with a single-thread executor so any work the reminder enqueues
        // can run inside the test.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A departure 24 hours ahead keeps the 3-hours-before reminder time in the future.
        val departure = Date(System.currentTimeMillis() + 24 * 3600_000L)
        val activity = open(flight("scheduled", departure)).get()
        waitFor { activity.window.decorView.findViewById<android.widget.TextView>(R.id.tvFlightNo).text.isNotEmpty() }

        activity.window.decorView.findViewById<View>(R.id.ivNotification).performClick()
        // The bell opens the reminder sheet as the latest dialog, and the 3-hour option is then
        // clicked on it.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RadioButton>(R.id.rb3HrDep).performClick()

        waitFor { onDb { NotificationRepository(context).database.getNotificationDao()!!.getAllNotifications() }.isNotEmpty() }
        // single() also requires that exactly one notification row was stored.
        val row = onDb { NotificationRepository(context).database.getNotificationDao()!!.getAllNotifications() }.single()
        assertEquals("BA117", row.flightIataCode)
        assertEquals("Departure_Before_3_hrs", row.departureReminder)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        waitFor { alarms.scheduledAlarms.isNotEmpty() }
        // The scheduled string keeps only whole seconds, so the expected trigger is the departure
        // cut to the second minus 3 hours; for example 12:34:56.789 gives 09:34:56.000. minOf
        // takes the earliest alarm armed.
        assertEquals(departure.time / 1000 * 1000 - 3 * 3600_000L, alarms.scheduledAlarms.minOf { it.triggerAtTime })
    }

    @Test
    fun aReminderOnAPhoneInAnotherZoneKeepsTheAirportsTime() {
        val phoneZone = TimeZone.getDefault()
        // Sets the default zone to Tokyo to act as a phone in another zone; the finally block
        // restores the saved zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            // Installs a WorkManager with its own single-thread executors through the delegate
            // hook; it is cleared again in finally.
            WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build(),
                WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())))
            shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val departure = Date(System.currentTimeMillis() + 24 * 3600_000L)
            val activity = open(flight("scheduled", departure)).get()
            waitFor { activity.window.decorView.findViewById<android.widget.TextView>(R.id.tvFlightNo).text.isNotEmpty() }
            activity.window.decorView.findViewById<View>(R.id.ivNotification).performClick()
            ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rb3HrDep).performClick()

            val dao = NotificationRepository(context).database.getNotificationDao()!!
            waitFor { onDb { dao.getAllNotifications() }.isNotEmpty() }
            // The stored reminder time must be the same instant as in the previous test, so the
            // London-written departure is read in the airport's zone and not in the phone's Tokyo
            // zone.
            assertEquals(departure.time / 1000 * 1000 - 3 * 3600_000L, onDb { dao.getAllNotifications() }.single().departureReminderTime)
        } finally {
            WorkManagerImpl.setDelegate(null)
            TimeZone.setDefault(phoneZone)
        }
    }

    @Test
    fun theAirlineRowOpensTheAirlineCard() {
        val loader = javaClass.classLoader!!
        // Loads the airline table, which supplies the name, callsign, hub and founding year the
        // card shows for BA.
        com.tools.flighttracker.helper.encryption.FlightDataHandler(context).parseAirlineData(loader.getResource("stubserver/airlines.txt")!!.readText())
        val activity = open(flight("scheduled", Date())).get()
        activity.window.decorView.findViewById<View>(R.id.llNumber).performClick()
        // Takes the intent the click started and launches AirlineDetailsActivity with it.
        val intent = shadowOf(activity).nextStartedActivity
        val card = Robolectric.buildActivity(AirlineDetailsActivity::class.java, intent).setup().get()
        waitFor { card.binding!!.tvAirlineName.text.isNotEmpty() }
        assertEquals("British Airways", card.binding!!.tvAirlineName.text.toString())
        assertEquals("SPEEDBIRD", card.binding!!.tvCallsign.text.toString())
        assertEquals("LHR", card.binding!!.tvHubCode.text.toString())
        assertEquals("1974", card.binding!!.tvDateFounded.text.toString())
    }

    @Test
    fun theMapScreenShowsAnEnRouteFlightsProgress() {
        // The flight departed an hour ago and, once both zones are set to London, lasts 3 hours,
        // so it is about a third of the way through its leg.
        val departure = Date(System.currentTimeMillis() - 3600_000L)
        val data = flight("active", departure).apply {
            this.departure!!.timezone = iso.timeZone.id
            arrival!!.timezone = iso.timeZone.id
            arrival!!.scheduled = iso.format(Date(departure.time + 3 * 3600_000L))
        }
        val map = Robolectric.buildActivity(MapActivity::class.java, Intent(context, MapActivity::class.java).putExtra("flightDetails", data)).setup().get()
        val binding = map.binding!!
        // The actual text is passed as the failure message.
        assertTrue(binding.tvRemaining.text.toString(), binding.tvRemaining.text.startsWith("Remaining: "))
        assertTrue(binding.seekBar.progress in binding.seekBar.min..binding.seekBar.max)
        // Strictly above min, because an hour of the leg has already passed.
        assertTrue(binding.seekBar.progress > binding.seekBar.min)
    }
}
