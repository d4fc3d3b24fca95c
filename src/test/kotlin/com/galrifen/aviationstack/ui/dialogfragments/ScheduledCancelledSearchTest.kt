/*
 * Robolectric tests of the four search dialogs: the scheduled and cancelled flight-number searches
 * and the scheduled and cancelled airport searches, followed through to the results screens. setUp
 * starts the stub FlightServer, registers the Picasso provider and loads the airline and airport
 * tables. flightWithStatus and airportWithArrival ask the server directly which inputs have a
 * match of the wanted status right now, so the tests do not fix their data in advance. Each search
 * test opens a dialog with open, clicks a result row through row, submits, then launches the
 * activity from the started intent and asserts that every flight it shows has the status. The
 * remaining tests check the toasts for empty input and for a pick whose text was later edited.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.ui.activities.AirportDetailsActivity
import com.galrifen.aviationstack.ui.activities.FlightNumberActivity
import com.galrifen.aviationstack.ui.adapter.FlightNumberAdapter
import com.galrifen.aviationstack.ui.adapter.FlightNumberPreviousAdapter
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.google.gson.JsonObject
import com.tools.flighttracker.helper.controller.APIClient
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.response.AirportData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.FlightServer
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class ScheduledCancelledSearchTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FlightServer.start()
        APIClient.service = null
        // The manifest's Picasso provider, which gives the airport rows their flag loader.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val loader = javaClass.classLoader!!
        FlightDataHandler(context).parseAirlineData(loader.getResource("stubserver/airlines.txt")!!.readText())
        FlightDataHandler(context).parseAirportsData(loader.getResource("stubserver/airports.txt")!!.readText())
    }

    /**
     * Polls for up to 20 seconds, idling the main looper every 20 ms, then fails with "timed out"
     * if the condition is still false.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** A scheduled row (airline, number) the server has a flight of [status] for right now. */
    private fun flightWithStatus(status: String): Pair<String, String> =
        javaClass.classLoader!!.getResource("stubserver/flights.txt")!!.readText().lines()
            .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split("|") }
            .first { row ->
                FlightServer.search(JsonObject().apply {
                    addProperty("airline_iata", row[0]); addProperty("flight_number", row[1]); addProperty("flight_status", status)
                }, ZonedDateTime.now()).size() > 0
            }.let { it[0] to it[1] }

    /**
     * Hosts the dialog on a bare AppCompatActivity, tags it with its class's simple name, and
     * waits until the given readiness check holds.
     */
    private fun <F : DialogFragment> open(fragment: F, ready: (F) -> Boolean): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment.show(activity.supportFragmentManager, fragment.javaClass.simpleName)
        waitFor { ready(fragment) }
        return activity
    }

    /**
     * Measures and lays the list out at 1000 by 2000 px so that view holders exist; the position
     * must be among the rows laid out in that space, or the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Launches FlightNumberActivity with the intent and waits until either the results layout or
     * the no-data layout is visible. It then joins the current and previous flight lists, treating
     * an unset adapter as empty, drops entries without a flight, and returns their statuses.
     */
    private fun resultsOf(intent: Intent): List<String?> {
        val results = Robolectric.buildActivity(FlightNumberActivity::class.java, intent).setup().get()
        waitFor { results.binding!!.nl.visibility == View.VISIBLE || results.binding!!.noData.visibility == View.VISIBLE }
        return ((results.binding!!.rvFlights.adapter as FlightNumberAdapter?)?.items.orEmpty() +
            (results.binding!!.rvPreviousFlights.adapter as FlightNumberPreviousAdapter?)?.flights.orEmpty())
            .filter { it.flight != null }.map { it.flightStatus }
    }

    @Test
    fun scheduledFlightSearchShowsOnlyScheduledFlights() {
        val (airline, number) = flightWithStatus("scheduled")
        val fragment = ScheduledFlightFragment()
        val activity = open(fragment) { it.adapter != null }
        fragment.binding!!.autoAirport.setText(airline)
        // Waits for the filter to produce rows, then finds the one whose IATA code is exactly the
        // airline, since typing a code can match more than one row.
        waitFor { fragment.adapter!!.itemCount > 0 }
        val list = fragment.binding!!.recyclerView
        val position = (0 until fragment.adapter!!.itemCount).first { fragment.adapter!!.getItem(it).iataCode == airline }
        row(list, position).performClick()
        // The number is appended after the airline row is clicked.
        fragment.binding!!.flightNumber.append(number)
        fragment.binding!!.submitButton.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        // The dialog passes its fixed status to the results screen as the "flightStatus" extra.
        assertEquals("scheduled", intent.getStringExtra("flightStatus"))
        val statuses = resultsOf(intent)
        // The list must not be empty, so that the per-item check that follows actually tests
        // something.
        assertTrue(statuses.isNotEmpty())
        statuses.forEach { assertEquals("scheduled", it) }
    }

    @Test
    fun cancelledFlightSearchShowsOnlyCancelledFlights() {
        val (airline, number) = flightWithStatus("cancelled")
        val fragment = CancelledFlightFragment()
        val activity = open(fragment) { it.adapter != null }
        // The cancelled dialog's fields have their own binding names, but the flow is the same as
        // in the scheduled test.
        fragment.binding!!.autoAirportInput.setText(airline)
        waitFor { fragment.adapter!!.itemCount > 0 }
        val position = (0 until fragment.adapter!!.itemCount).first { fragment.adapter!!.getItem(it).iataCode == airline }
        row(fragment.binding!!.recyclerView, position).performClick()
        fragment.binding!!.flightNumberInput.append(number)
        fragment.binding!!.submitButton.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("cancelled", intent.getStringExtra("flightStatus"))
        val statuses = resultsOf(intent)
        assertTrue(statuses.isNotEmpty())
        statuses.forEach { assertEquals("cancelled", it) }
    }

    @Test
    fun emptyFlightNumberDialogsToastAndTheirTabsOpenTheAirportDialogs() {
        val scheduled = ScheduledFlightFragment()
        val activity = open(scheduled) { it.adapter != null }
        // Submitting with nothing entered must give the airline-and-flight toast.
        scheduled.binding!!.submitButton.performClick()
        assertEquals(context.getString(R.string.please_enter_airline_flight), ShadowToast.getTextOfLatestToast())
        scheduled.binding!!.scheduleCancelLayout.llAirport.performClick()
        // Idling lets the fragment transaction from the tab click finish, so that the airport
        // dialog can be found by its tag.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ScheduledAirportFragment") is ScheduledAirportFragment)

        val cancelled = CancelledFlightFragment()
        open(cancelled) { it.adapter != null }
        cancelled.binding!!.submitButton.performClick()
        assertEquals(context.getString(R.string.please_enter_airline_flight), ShadowToast.getTextOfLatestToast())
    }
    /** An airport the server has an arrival of [status] at right now. */
    private fun airportWithArrival(status: String): String =
        listOf("LHR", "JFK", "CDG", "DXB", "DEL", "FRA", "AMS", "MAD", "IST", "DOH", "LAX", "SIN", "BCN", "FCO", "GRU", "ZRH", "MUC", "LGW")
            .first { iata ->
                FlightServer.search(JsonObject().apply {
                    addProperty("arr_iata", iata); addProperty("flight_status", status)
                }, ZonedDateTime.now()).size() > 0
            }

    /**
     * Launches AirportDetailsActivity, waits for its arrival adapter, and returns the statuses of
     * the entries that have a flight.
     */
    private fun arrivalsShown(intent: Intent): List<String?> {
        val board = Robolectric.buildActivity(AirportDetailsActivity::class.java, intent).setup().get()
        waitFor { board.arrivalAdapter != null }
        return board.arrivalAdapter!!.items.filter { it.flight != null }.map { it.flightStatus }
    }

    /**
     * The adapter is taken as a function, so that each read gets the dialog's current adapter.
     * After typing the code, it clicks the row whose IATA code matches exactly, then submits.
     */
    private fun searchAirport(fragment: DialogFragment, input: androidx.appcompat.widget.AppCompatEditText, list: RecyclerView,
                              adapter: () -> com.galrifen.aviationstack.ui.adapter.AirportAdapter, iata: String, submit: View) {
        input.setText(iata)
        waitFor { adapter().itemCount > 0 }
        val position = (0 until adapter().itemCount).first { adapter().getItem(it).iataCode == iata }
        row(list, position).performClick()
        submit.performClick()
    }

    @Test
    fun scheduledAirportSearchShowsOnlyScheduledArrivals() {
        val iata = airportWithArrival("scheduled")
        val fragment = ScheduledAirportFragment()
        val activity = open(fragment) { it.adapter != null }
        val binding = fragment.binding!!
        searchAirport(fragment, binding.autoAirportInput, binding.recyclerView, { fragment.adapter!! }, iata, binding.submitButton)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("scheduled", intent.getStringExtra("flightStatus"))
        // The picked airport reaches the board as an AirportData extra under "airportData".
        assertEquals(iata, (intent.getSerializableExtra("airportData") as AirportData).iataCode)
        val statuses = arrivalsShown(intent)
        assertTrue(statuses.isNotEmpty())
        statuses.forEach { assertEquals("scheduled", it) }
    }

    @Test
    fun cancelledAirportSearchShowsOnlyCancelledArrivals() {
        val iata = airportWithArrival("cancelled")
        val fragment = CancelledAirportFragment()
        val activity = open(fragment) { it.adapter != null }
        val binding = fragment.binding!!
        // The cancelled airport dialog uses autoAirport, mRecyclerView and btnSubmit in place of
        // the scheduled dialog's names.
        searchAirport(fragment, binding.autoAirport, binding.mRecyclerView, { fragment.adapter!! }, iata, binding.btnSubmit)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("cancelled", intent.getStringExtra("flightStatus"))
        val statuses = arrivalsShown(intent)
        assertTrue(statuses.isNotEmpty())
        statuses.forEach { assertEquals("cancelled", it) }
    }

    @Test
    fun airportDialogsWithoutAnAirportToast() {
        val scheduled = ScheduledAirportFragment()
        open(scheduled) { it.adapter != null }
        scheduled.binding!!.submitButton.performClick()
        // Empty input with no pick gives the airport toast.
        assertEquals(context.getString(R.string.please_select_an_airport), ShadowToast.getTextOfLatestToast())

        val cancelled = CancelledAirportFragment()
        open(cancelled) { it.adapter != null }
        // Text typed without clicking a row is not a pick, so submit still gives the airport
        // toast.
        cancelled.binding!!.autoAirport.setText("Lon")
        cancelled.binding!!.btnSubmit.performClick()
        assertEquals(context.getString(R.string.please_select_an_airport), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAirportEditedAfterItsPickMustBePickedAgain() {
        val scheduled = ScheduledAirportFragment()
        val activity = open(scheduled) { it.adapter != null }
        val binding = scheduled.binding!!
        binding.autoAirportInput.setText("LHR")
        waitFor { scheduled.adapter!!.itemCount > 0 }
        row(binding.recyclerView, 0).performClick()
        // After the LHR row is picked, the input is changed to text that differs from the
        // airport's name, which drops the pick, so submit starts nothing.
        binding.autoAirportInput.setText("Paris")
        binding.submitButton.performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        val cancelled = CancelledAirportFragment()
        open(cancelled) { it.adapter != null }
        cancelled.binding!!.autoAirport.setText("LHR")
        waitFor { cancelled.adapter!!.itemCount > 0 }
        row(cancelled.binding!!.mRecyclerView, 0).performClick()
        cancelled.binding!!.autoAirport.setText("Paris")
        cancelled.binding!!.btnSubmit.performClick()
        // The cancelled dialog must refuse the edited pick in the same way, with the airport
        // toast.
        assertEquals(context.getString(R.string.please_select_an_airport), ShadowToast.getTextOfLatestToast())
    }
}
