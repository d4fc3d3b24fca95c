/*
 * Exercises the route results screen, which each test starts with a departure and an arrival
 * airport from AirportTestSupport. Each test waits for the flight list to load before checking the
 * count label, the rows, the filter sheet, the favourite menu item or the empty view.
 * AirportTestSupport.startServersAndAirports runs before every test. results returns the
 * controller rather than the activity, so one test can drive the lifecycle further. Filters are
 * applied through the bottom sheet's apply button, after which the label and adapter are read
 * again.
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
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.repository.RouteRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RoutesDetailsActivityTest {

    @Before
    fun setUp() = AirportTestSupport.startServersAndAirports()

    /**
     * Both airports travel as extras, under departureData and arrivalData.
     */
    private fun results(from: String, to: String): ActivityController<RoutesDetailsActivity> {
        val intent = Intent(AirportTestSupport.context, RoutesDetailsActivity::class.java)
            .putExtra("departureData", airport(from)).putExtra("arrivalData", airport(to))
        return Robolectric.buildActivity(RoutesDetailsActivity::class.java, intent).setup()
    }

    @Test
    fun resultsListTodaysFlightsOfTheRoute() {
        val activity = results("JFK", "LHR").get()
        waitFor { activity.flights!!.isNotEmpty() }
        // The label counts only flights, so two loaded flights give "2 Flights".
        assertEquals("2 Flights", activity.binding!!.tvFlight.text.toString())
        activity.flights!!.forEach { assertEquals("JFK", it.departure?.iataCode); assertEquals("LHR", it.arrival?.iataCode) }

        // Only rows holding an rl view are flight rows; rows without it are skipped.
        val row = rows(activity.binding!!.mRecycleView).first { it.findViewById<View>(R.id.rl) != null }
        row.findViewById<View>(R.id.rl).performClick()
        assertEquals(FlightDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun filterSheetNarrowsTheResultsToOneAirline() {
        val activity = results("JFK", "LHR").get()
        waitFor { activity.flights!!.isNotEmpty() }
        activity.binding!!.ivFilter.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The title is read before the click so it can be matched against the flight that stays.
        val airline = activity.airlineFilters!![0].title
        rows(sheet.findViewById<RecyclerView>(R.id.mRecyclerView)!!)[0].findViewById<CheckBox>(R.id.cb).performClick()
        sheet.findViewById<View>(R.id.btnApply)!!.performClick()

        // One flight left gives the singular "1 Flight", and filtering items by non-null flight
        // ignores any other rows.
        assertEquals("1 Flight", activity.binding!!.tvFlight.text.toString())
        val kept = activity.adapter!!.items.filter { it.flight != null }
        assertEquals(1, kept.size)
        assertEquals(airline, kept[0].airline?.airlineName)
    }

    @Test
    fun timeFilterSkipsAFlightWithoutAScheduledArrival() {
        val activity = results("JFK", "LHR").get()
        waitFor { activity.flights!!.isNotEmpty() }
        // The first of the two loaded flights loses its scheduled arrival; with every time slot
        // selected the filter still drops it, leaving one.
        activity.flights!![0].arrival!!.scheduled = null
        activity.binding!!.ivFilter.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The slots are marked selected in the activity's list directly instead of through the
        // sheet's rows.
        activity.timeFilters.forEach { it.selected = true }
        sheet.findViewById<View>(R.id.btnApply)!!.performClick()
        assertEquals("1 Flight", activity.binding!!.tvFlight.text.toString())
    }

    @Test
    fun favouriteOfAStoredRoutePersists() {
        val dao = RouteRepository(AirportTestSupport.context).database.getRouteDao()!!
        AirportTestSupport.io { dao.insertRoute(RouteDataModel().apply { depIataArrIata = "JFK_LHR"; departureIata = "JFK"; arrivalIata = "LHR" }) }
        val controller = results("JFK", "LHR")
        AirportTestSupport.settle()
        shadowOf(controller.get()).clickMenuItem(R.id.actionFav)
        // The favourite state is read back only after pause and stop, and it is polled, so a write
        // made during or after those steps is still caught.
        controller.pause().stop()
        waitFor { AirportTestSupport.io { dao.findRoutes("JFK_LHR")[0].isFavourite } }
    }

    @Test
    fun aRouteWithoutFlightsShowsTheNoDataView() {
        val activity = results("JFK", "CDG").get()
        // JFK to CDG yields no flights, so the no-data view shows and the list stays hidden.
        waitFor { activity.binding!!.noData.visibility == View.VISIBLE }
        assertTrue(activity.binding!!.mRecycleView.visibility != View.VISIBLE)
    }
}
