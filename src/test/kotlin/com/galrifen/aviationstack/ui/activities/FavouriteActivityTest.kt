package com.galrifen.aviationstack.ui.activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.repository.FlightRepository
import org.junit.Assert.assertEquals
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

    private fun <T> off(work: () -> T): T {
        var result: T? = null
        Thread { result = work() }.run { start(); join() }
        @Suppress("UNCHECKED_CAST") return result as T
    }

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
        for (id in listOf(R.id.btnSelect, R.id.btnSelect, R.id.btnDelete)) {
            activity.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnAdd)!!.performClick()
        until("flag stored") { off { flights.findFlights("AI101") }.single().isFavourite.not() }
        until("list emptied") { activity.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        // the flight stays in the history, only the favourite mark is gone
        assertEquals(true, off { flights.findFlights("AI101") }.single().isHistory)
    }
}
