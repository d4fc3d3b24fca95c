/*
 * Opens the airport search dialog on a host activity from AirportTestSupport and drives its query
 * field. A matching query leads to the airport board and a stored airport; a query with no match
 * leads to the empty view; the route tab opens the route dialog. Each test waits for
 * airportAdapter before typing, since the list is set up after the dialog shows.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.aviationstack.AirportTestSupport
import com.galrifen.aviationstack.AirportTestSupport.rows
import com.galrifen.aviationstack.AirportTestSupport.waitFor
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.repository.AirportRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AirportSearchFragmentTest {

    @Before
    fun setUp() = AirportTestSupport.startServersAndAirports()

    private fun openSearch(): AirportSearchFragment {
        val host = AirportTestSupport.hostActivity()
        val fragment = AirportSearchFragment()
        fragment.show(host.supportFragmentManager, "AirportSearchFragment")
        // The adapter appears only after the dialog's view exists, so typing before then would
        // filter nothing.
        waitFor { fragment.airportAdapter != null }
        return fragment
    }

    @Test
    fun searchingByCityOpensTheBoardAndStoresTheAirport() {
        val fragment = openSearch()
        fragment.binding!!.autoAirport.setText("heathrow")
        // Exactly one airport matches, so the first row is the one to click.
        waitFor { fragment.airportAdapter!!.itemCount == 1 }
        rows(fragment.binding!!.mRecyclerView)[0].performClick()

        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals("com.galrifen.aviationstack.ui.activities.AirportDetailsActivity", started.component!!.className)
        assertEquals("LHR", (started.getSerializableExtra("airportData") as AirportData).iataCode)
        val dao = AirportRepository(AirportTestSupport.context).database.getAirportDao()!!
        // The clicked airport is written in the background; the lookup runs through
        // AirportTestSupport.io and is polled until one LHR row exists.
        waitFor { AirportTestSupport.io { dao.findAirports("LHR").size } == 1 }
    }

    @Test
    fun aQueryWithoutMatchShowsTheNoDataView() {
        val fragment = openSearch()
        fragment.binding!!.autoAirport.setText("zzzz")
        waitFor { fragment.binding!!.tvNoData.visibility == View.VISIBLE }
        assertEquals(0, fragment.airportAdapter!!.itemCount)
    }

    @Test
    fun theRouteTabOpensTheRouteDialog() {
        val fragment = openSearch()
        fragment.binding!!.featureBinding.llRoute.performClick()
        // The route dialog is shown on the same fragment manager the search dialog uses.
        waitFor { fragment.parentFragmentManager.findFragmentByTag("FlightRouteFragment") != null }
        assertTrue(fragment.parentFragmentManager.findFragmentByTag("FlightRouteFragment") is FlightRouteFragment)
    }
}
