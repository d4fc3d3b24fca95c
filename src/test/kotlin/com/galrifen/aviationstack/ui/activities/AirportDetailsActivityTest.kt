/*
 * Tests the arrivals and departures board that `AirportDetailsActivity` loads from the stub flight
 * server. `shown` reads the adapter's items that have a flight. The tests wait for the activity's
 * `arrivals` or `departures` field before checking that every flight belongs to the chosen
 * airport. The filter sheet is driven through its checkbox list, and the kept rows must all be one
 * airline. The tests also check the empty view, the retry prompt when the server is stopped, and
 * the intents started by the airport name and weather rows.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.AirportTestSupport
import com.galrifen.aviationstack.AirportTestSupport.airport
import com.galrifen.aviationstack.AirportTestSupport.rows
import com.galrifen.aviationstack.AirportTestSupport.waitFor
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tools.flighttracker.helper.response.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.FlightServer

@RunWith(RobolectricTestRunner::class)
class AirportDetailsActivityTest {

    @Before
    fun setUp() = AirportTestSupport.startServersAndAirports()

    private fun board(iata: String): AirportDetailsActivity {
        val intent = Intent(AirportTestSupport.context, AirportDetailsActivity::class.java).putExtra("airportData", airport(iata))
        return Robolectric.buildActivity(AirportDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Items whose `flight` is null are left out, so only flight rows are compared.
     */
    private fun shown(activity: AirportDetailsActivity): List<Data> {
        val adapter = activity.binding!!.mRecycleView.adapter as com.galrifen.aviationstack.ui.adapter.AirportDetailsAdapter
        return adapter.items.filter { it.flight != null }
    }

    @Test
    fun boardShowsTodaysArrivalsThenDepartures() {
        val activity = board("LHR")
        // The toolbar shows the airport's city, not its name.
        assertEquals("London", activity.binding!!.toolbar.title)
        // Arrivals are loaded when the screen opens. Departures are loaded only after the tab is
        // clicked.
        waitFor { activity.arrivals != null }
        assertTrue(shown(activity).isNotEmpty())
        shown(activity).forEach { assertEquals("LHR", it.arrival?.iataCode) }

        activity.binding!!.llDeparture.performClick()
        waitFor { activity.departures != null }
        assertTrue(shown(activity).isNotEmpty())
        shown(activity).forEach { assertEquals("LHR", it.departure?.iataCode) }

        // A flight row opens the flight-number search for that flight.
        val row = rows(activity.binding!!.mRecycleView).first { it.findViewById<View>(R.id.cl)?.visibility == View.VISIBLE }
        row.findViewById<View>(R.id.cl).performClick()
        assertEquals(FlightNumberActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun filterSheetNarrowsTheListToOneAirline() {
        val activity = board("LHR")
        waitFor { activity.arrivals != null }
        val all = shown(activity)
        activity.binding!!.ivFilter.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        // The first checkbox row is expected to match the first entry in `airlineFilters`, so its
        // title is the airline the kept rows must have.
        val airline = activity.airlineFilters!![0].title
        rows(list)[0].findViewById<CheckBox>(R.id.cb).performClick()
        sheet.findViewById<View>(R.id.btnApply)!!.performClick()

        val kept = shown(activity)
        // The filter must keep some flights and drop others. Otherwise this shows nothing about
        // narrowing.
        assertTrue(kept.isNotEmpty() && kept.size < all.size)
        kept.forEach { assertEquals(airline, it.airline?.airlineName) }
    }

    @Test
    fun anAirportWithoutArrivalsShowsTheNoDataView() {
        // BOM has no arrivals in the stub data, so the board shows its no-data view.
        val activity = board("BOM")
        waitFor { activity.binding!!.noData.visibility == View.VISIBLE }
    }

    @Test
    fun serverDownShowsTheRetryPrompt() {
        // With the flight server stopped, the board's request fails. `finally` restarts the server
        // even if the wait times out.
        FlightServer.stop()
        try {
            board("LHR")
            // The retry prompt is the latest dialog that contains `rlPremium`.
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rlPremium) != null }
        } finally {
            FlightServer.start()
        }
    }

    @Test
    fun airportNameAndWeatherRowsOpenTheirScreens() {
        val activity = board("LHR")
        activity.binding!!.tvAirport.performClick()
        assertEquals(AirportInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding!!.llWeather.performClick()
        val weather = shadowOf(activity).nextStartedActivity
        assertEquals(WeatherInfoActivity::class.java.name, weather.component!!.className)
        // The weather screen is given the airport's city under the extra "capital".
        assertEquals("London", weather.getStringExtra("capital"))
    }
}
