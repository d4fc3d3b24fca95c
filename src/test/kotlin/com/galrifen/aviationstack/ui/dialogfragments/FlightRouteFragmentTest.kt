/*
 * Robolectric tests of FlightRouteFragment, the dialog that takes a departure and an arrival
 * airport and opens RoutesDetailsActivity. Before each test, AirportTestSupport starts its servers
 * and loads the airports. openRoutes shows the dialog on a host activity, and pick types a query,
 * waits for the list to narrow to a single airport and clicks that row. Each test then submits and
 * checks the started intent, the stored route row, or the toast for a missing, repeated or edited
 * choice.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import com.galrifen.aviationstack.AirportTestSupport
import com.galrifen.aviationstack.AirportTestSupport.rows
import com.galrifen.aviationstack.AirportTestSupport.waitFor
import com.galrifen.aviationstack.ui.activities.RoutesDetailsActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.repository.RouteRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FlightRouteFragmentTest {

    @Before
    fun setUp() = AirportTestSupport.startServersAndAirports()

    private fun openRoutes(): FlightRouteFragment {
        val host = AirportTestSupport.hostActivity()
        val fragment = FlightRouteFragment()
        fragment.show(host.supportFragmentManager, "FlightRouteFragment")
        // Waits until departureAdapter is set, since pick reads the adapters straight away.
        waitFor { fragment.departureAdapter != null }
        return fragment
    }

    /** Types into the field and picks the first airport the filtered list offers. */
    private fun pick(fragment: FlightRouteFragment, departure: Boolean, query: String) {
        val binding = fragment.binding!!
        (if (departure) binding.departureInput else binding.arrivalInput).setText(query)
        val list = if (departure) binding.departureRecyclerView else binding.arrivalRecyclerView
        val adapter = if (departure) fragment.departureAdapter!! else fragment.arrivalAdapter!!
        // The query must narrow the filtered list to exactly one airport, otherwise the wait times
        // out; that row is then clicked to make the pick.
        waitFor { adapter.itemCount == 1 }
        rows(list)[0].performClick()
    }

    @Test
    fun routeSearchStoresTheRouteAndOpensTheResults() {
        val fragment = openRoutes()
        pick(fragment, true, "heathrow")
        pick(fragment, false, "kennedy")
        // Picking an arrival rewrites its input as city and IATA code, "New York-JFK" for kennedy.
        assertEquals("New York-JFK", fragment.binding!!.arrivalInput.text.toString())
        fragment.binding!!.submitButton.performClick()

        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(RoutesDetailsActivity::class.java.name, started.component!!.className)
        // Both airports travel to the results screen as serialized AirportData extras.
        assertEquals("LHR", (started.getSerializableExtra("departureData") as AirportData).iataCode)
        assertEquals("JFK", (started.getSerializableExtra("arrivalData") as AirportData).iataCode)
        val dao = RouteRepository(AirportTestSupport.context).database.getRouteDao()!!
        // The route is stored under the two codes joined by an underscore ("LHR_JFK"), and exactly
        // one such row must appear.
        waitFor { AirportTestSupport.io { dao.findRoutes("LHR_JFK").size } == 1 }
    }

    @Test
    fun theSameAirportTwiceIsRefused() {
        val fragment = openRoutes()
        pick(fragment, true, "heathrow")
        // The same airport picked on both sides must give the airports toast, and no activity is
        // started.
        pick(fragment, false, "heathrow")
        fragment.binding!!.submitButton.performClick()
        assertEquals(fragment.getString(R.string.please_check_airports_are_not_correct), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(fragment.requireActivity()).nextStartedActivity)
    }

    @Test
    fun aDepartureEditedAfterItsPickMustBePickedAgain() {
        val fragment = openRoutes()
        pick(fragment, true, "heathrow")
        // Typing over the picked departure drops the pick, so submit complains about the departure
        // even though an arrival is picked.
        fragment.binding!!.departureInput.setText("Paris")
        pick(fragment, false, "kennedy")
        fragment.binding!!.submitButton.performClick()
        assertEquals(fragment.getString(R.string.please_select_an_departure_airport), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(fragment.requireActivity()).nextStartedActivity)
    }

    @Test
    fun aMissingArrivalIsRefused() {
        val fragment = openRoutes()
        pick(fragment, true, "heathrow")
        // With no arrival picked, submit shows the arrival toast.
        fragment.binding!!.submitButton.performClick()
        assertEquals(fragment.getString(R.string.please_select_an_arrival_airport), ShadowToast.getTextOfLatestToast())
    }
}
