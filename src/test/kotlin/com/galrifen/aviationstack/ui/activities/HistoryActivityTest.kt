/*
 * Drives the history screen under Robolectric with rows written straight into the flight, airport
 * and route DAOs, then checks what its tabs list and what select-all-and-delete leaves behind.
 * Database work goes through off, which runs it on a separate thread and blocks until it ends. UI
 * work runs on the main looper, idled by click and polled by until, because the tabs fill their
 * lists asynchronously. Each test opens the activity with a HistoryEnum extra and then clicks tab
 * and toolbar views by id, so each step only sees what earlier clicks have settled.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.galrifen.aviationstack.ui.adapter.HistoryFlightAdapter
import com.squareup.picasso.PicassoProvider
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.repository.AirportRepository
import com.tools.flighttracker.repository.FlightRepository
import com.tools.flighttracker.repository.RouteRepository
import com.tools.flighttracker.utils.HistoryEnum
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    // the manifest's Picasso provider, which the rows' flag images load through
    @Before
    fun picasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Starts a new thread for work and joins it, so the caller gets the returned value; join also
     * makes the thread's write to result visible here. It is used so that DAO calls never run on
     * the main looper thread.
     */
    private fun <T> off(work: () -> T): T {
        var result: T? = null
        Thread { result = work() }.run { start(); join() }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /**
     * Polls up to 500 times, idling the main looper before each check so posted UI updates land,
     * and sleeps 10 ms after each miss. That gives background loads roughly five seconds plus idle
     * time; if ok never holds, it fails with the given description.
     */
    private fun until(what: String, ok: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (ok()) return
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    /**
     * setup runs the create, start and resume steps; the HistoryEnum travels as the arrivalData
     * extra.
     */
    private fun open(type: HistoryEnum) =
        Robolectric.buildActivity(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java).putExtra("arrivalData", type)).setup().get()

    /**
     * Idling after performClick runs whatever the click posted to the main looper before the
     * caller checks the screen.
     */
    private fun HistoryActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Select, Select all, Delete, confirm; then the tab shows its empty state. */
    private fun HistoryActivity.deleteAll(tab: Int) {
        click(tab)
        val list = findViewById<RecyclerView>(R.id.mRecyclerView)
        // Waiting for visible, filled rows matters because selecting before the tab has loaded
        // would leave nothing to select or delete.
        until("rows of the tab shown") { list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }
        click(R.id.btnSelect)
        click(R.id.btnSelect)
        // Delete opens a confirmation dialog, taken as the latest shown dialog, whose btnAdd view
        // confirms the deletion.
        click(R.id.btnDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnAdd)!!.performClick()
        until("tab emptied") { findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        // A finished deletion also shows the image_delete toast, so this checks the success
        // message too.
        assertEquals(app.getString(R.string.image_delete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun selectAllAndDeleteEmptiesEachTab() {
        val flights = FlightRepository(app).database.getFlightDao()!!
        val airports = AirportRepository(app).database.getAirportDao()!!
        val routes = RouteRepository(app).database.getRouteDao()!!
        off {
            // Three history flights with createdAt 1 to 3, two airports and one route keyed
            // DEL_BOM give every tab at least one row.
            for (n in 1..3) flights.insertFlight(FlightDataModel().apply { flightIataCode = "AI10$n"; flightNumber = "10$n"; airlineName = "Air India"; isHistory = true; createdAt = n.toLong() })
            for (code in listOf("DEL", "BOM")) airports.insertAirport(AirportDataModel().apply { airportIata = code; airportName = "Airport $code" })
            routes.insertRoute(RouteDataModel().apply { depIataArrIata = "DEL_BOM"; departureIata = "DEL"; arrivalIata = "BOM" })
        }
        val activity = open(HistoryEnum.Flight)
        activity.deleteAll(R.id.llFlight)
        activity.deleteAll(R.id.llAirport)
        activity.deleteAll(R.id.llRoute)
        // Counts are read back on a background thread; a flight-code sum of zero plus empty
        // airport and route lookups shows the rows left the database, not just the lists.
        assertEquals(listOf(0, 0, 0), off { listOf(flights.findFlights("AI101").size + flights.findFlights("AI103").size, airports.findAirports("DEL").size, routes.findRoutes("DEL_BOM").size) })
    }

    @Test
    fun aLongHistoryShowsEveryFlightBesideItsAdRows() {
        val flights = FlightRepository(app).database.getFlightDao()!!
        off { for (n in 1..14) flights.insertFlight(FlightDataModel().apply { flightIataCode = "AI$n"; flightNumber = "$n"; isHistory = true; createdAt = n.toLong() }) }
        val activity = open(HistoryEnum.Flight)
        activity.click(R.id.llFlight)
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        until("rows shown") { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as HistoryFlightAdapter
        // Position 1 is taken to hold an ad row, so every row whose view type differs from it
        // counts as a flight.
        val shown = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) != adapter.getItemViewType(1) }.map { adapter.items[it].flightNumber }
        assertEquals((1..14).map { "$it" }.toSet(), shown.toSet())
        // The set check alone would pass with a repeated flight; with 14 inserted, size 14 plus
        // the full set means each flight appears exactly once.
        assertEquals(14, shown.size)
    }

    @Test
    fun deleteWithNothingSelectedAsksForASelection() {
        val activity = open(HistoryEnum.Airport)
        activity.click(R.id.btnDelete)
        // With an empty database nothing can be selected, so delete only shows
        // please_select_image.
        assertEquals(app.getString(R.string.please_select_image), ShadowToast.getTextOfLatestToast())
    }
}
