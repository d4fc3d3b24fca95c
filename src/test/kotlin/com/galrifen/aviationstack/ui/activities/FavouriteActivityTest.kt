/*
 * Checks that removing favourites in FavouriteActivity updates both the Room tables and the shown
 * list, for flights, airports and routes. Rows are inserted through the DAOs on a worker thread
 * via off, then the screen is built. A long click or the select button, the delete button and the
 * dialog's confirm button are then pressed in turn. Loading and storing run off the main thread,
 * so until turns the main looper and polls until the screen or the store reaches the expected
 * state.
 */
package com.galrifen.aviationstack.ui.activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.galrifen.aviationstack.AirportTestSupport
import com.galrifen.aviationstack.ui.adapter.HistoryAirportAdapter
import com.galrifen.aviationstack.ui.adapter.HistoryRouteAdapter
import com.squareup.picasso.PicassoProvider
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.repository.AirportRepository
import com.tools.flighttracker.repository.FlightRepository
import com.tools.flighttracker.repository.RouteRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FavouriteActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    // the manifest's Picasso provider, which the rows' flag images load through
    @Before
    fun picasso() {
        // Registers the provider so that Picasso is set up before any row loads a flag image.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Runs work on a fresh thread, waits for it and returns its result. Here run is Kotlin's scope
     * function calling start and then join, not Thread.run, so the work really leaves the calling
     * thread. A null result comes back as null under the unchecked cast.
     */
    private fun <T> off(work: () -> T): T {
        var result: T? = null
        Thread { result = work() }.run { start(); join() }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /**
     * Makes up to 500 rounds of running the main looper, checking and sleeping 10 ms, so it allows
     * roughly five seconds before failing with an AssertionError naming what.
     */
    private fun until(what: String, ok: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (ok()) return
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    @Test
    fun unFavouriteClearsTheStoredFlag() {
        val flights = FlightRepository(app).database.getFlightDao()!!
        off { flights.insertFlight(FlightDataModel().apply { flightIataCode = "AI101"; flightNumber = "101"; airlineName = "Air India"; isFavourite = true; isHistory = true }) }
        val activity = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        until("favourite shown") { (list.adapter?.itemCount ?: 0) > 0 }
        // Select is pressed twice and then delete. The looper runs after each click so that the
        // click's posted work finishes before the next one.
        for (id in listOf(R.id.btnSelect, R.id.btnSelect, R.id.btnDelete)) {
            activity.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnAdd)!!.performClick()
        // The stored row is re-read on a worker thread each round, and single also requires that
        // exactly one row has this code.
        until("flag stored") { off { flights.findFlights("AI101") }.single().isFavourite.not() }
        until("list emptied") { activity.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        // the flight stays in the history, only the favourite mark is gone
        assertEquals(true, off { flights.findFlights("AI101") }.single().isHistory)
    }

    @Test
    fun aDeletedFavouriteAirportLeavesTheListAtOnce() {
        val airports = AirportRepository(app).database.getAirportDao()!!
        for ((code, at) in listOf("LHR" to 1L, "DXB" to 2L)) {
            off { airports.insertAirport(AirportDataModel().apply { airportIata = code; airportName = code; favorite = true; timestamp = at }) }
        }
        val activity = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        until("airports loaded") { activity.airportList?.size == 2 }
        // llAirport switches the list to the favourite airports, which gives a
        // HistoryAirportAdapter.
        activity.findViewById<View>(R.id.llAirport).performClick()
        val adapter = list.adapter as HistoryAirportAdapter
        // The later timestamp comes first, so DXB (2) precedes LHR (1).
        assertEquals("DXB", adapter.getItem(0).airportIata)
        AirportTestSupport.rows(list)[0].findViewById<View>(R.id.cl).performLongClick()
        activity.findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnAdd)!!.performClick()
        // The adapter is read straight after confirming, without running the looper, so it must
        // drop the row itself.
        assertEquals(listOf("LHR"), (0 until adapter.itemCount).map { adapter.getItem(it).airportIata })
    }

    @Test
    fun routesDeletedOneAfterTheOtherLeaveTheList() {
        val routes = RouteRepository(app).database.getRouteDao()!!
        for ((code, at) in listOf("DEL_BOM" to 1L, "LHR_JFK" to 2L, "DXB_CDG" to 3L)) {
            off { routes.insertRoute(RouteDataModel().apply { depIataArrIata = code; createdAt = at; isFavourite = true }) }
        }
        val activity = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        until("routes loaded") { activity.routeList?.size == 3 }
        activity.findViewById<View>(R.id.llRoute).performClick()
        val adapter = list.adapter as HistoryRouteAdapter
        // The adapter can hold placeholder rows coded dummy, and these are left out of the count.
        fun shown() = (0 until adapter.itemCount).map { adapter.getItem(it).depIataArrIata }.filter { it != "dummy" }
        for (left in listOf(2, 1)) {
            val loaded = activity.routeList
            // Only rows with a clMain view are routes, and the first of them is long-clicked to
            // select it.
            AirportTestSupport.rows(list).first { it.findViewById<View>(R.id.clMain) != null }.findViewById<View>(R.id.clMain).performLongClick()
            activity.findViewById<View>(R.id.btnDelete).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnAdd)!!.performClick()
            // The adapter shrinks at once, before the store answers.
            assertEquals(left, shown().size)
            // Waiting for a new list instance, not only its size, ensures the store's fresh
            // emission has arrived before the next round deletes again.
            until("stored list emitted again") { activity.routeList !== loaded && activity.routeList?.size == left }
        }
        // The two newer routes are removed first, which leaves the oldest.
        assertEquals(listOf("DEL_BOM"), shown())
    }
}
