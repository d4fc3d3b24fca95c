package com.galrifen.aviationstack.ui.dialogfragments

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.ui.activities.FlightNumberActivity
import com.galrifen.aviationstack.ui.adapter.FlightNumberAdapter
import com.galrifen.aviationstack.ui.adapter.FlightNumberPreviousAdapter
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.google.gson.JsonObject
import com.tools.flighttracker.helper.controller.APIClient
import com.tools.flighttracker.helper.encryption.FlightDataHandler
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
        val loader = javaClass.classLoader!!
        FlightDataHandler(context).parseAirlineData(loader.getResource("stubserver/airlines.txt")!!.readText())
        FlightDataHandler(context).parseAirportsData(loader.getResource("stubserver/airports.txt")!!.readText())
    }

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

    private fun <F : DialogFragment> open(fragment: F, ready: (F) -> Boolean): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment.show(activity.supportFragmentManager, fragment.javaClass.simpleName)
        waitFor { ready(fragment) }
        return activity
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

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
        waitFor { fragment.adapter!!.itemCount > 0 }
        val list = fragment.binding!!.recyclerView
        val position = (0 until fragment.adapter!!.itemCount).first { fragment.adapter!!.getItem(it).iataCode == airline }
        row(list, position).performClick()
        fragment.binding!!.flightNumber.append(number)
        fragment.binding!!.submitButton.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("scheduled", intent.getStringExtra("flightStatus"))
        val statuses = resultsOf(intent)
        assertTrue(statuses.isNotEmpty())
        statuses.forEach { assertEquals("scheduled", it) }
    }

    @Test
    fun cancelledFlightSearchShowsOnlyCancelledFlights() {
        val (airline, number) = flightWithStatus("cancelled")
        val fragment = CancelledFlightFragment()
        val activity = open(fragment) { it.adapter != null }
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
        scheduled.binding!!.submitButton.performClick()
        assertEquals(context.getString(R.string.please_enter_airline_flight), ShadowToast.getTextOfLatestToast())
        scheduled.binding!!.scheduleCancelLayout.llAirport.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ScheduledAirportFragment") is ScheduledAirportFragment)

        val cancelled = CancelledFlightFragment()
        open(cancelled) { it.adapter != null }
        cancelled.binding!!.submitButton.performClick()
        assertEquals(context.getString(R.string.please_enter_airline_flight), ShadowToast.getTextOfLatestToast())
    }
}
