/*
 * Exercises FlightApiController and the Utils search and loading helpers against the stub
 * FlightServer. Found records which FlightFoundData callback fired and counts down its latch, and
 * waitFor idles the main looper until the count reaches zero, so callbacks posted there get
 * delivered. The network-error tests point the flight.api.url system property at a port with no
 * listener. In finally they restore the property and null APIClient.service, so no service aimed
 * at that port stays in use. The update-key tests clear Prefs and the airport and airline
 * singletons first, so a download is the only way they can fill again.
 */
package com.tools.flighttracker.helper.controller

import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.request.FlightNumberRequest
import com.tools.flighttracker.helper.request.GetAirportRequest
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.listener.FlightFoundData
import com.tools.flighttracker.listener.KeyUpdateListener
import com.tools.flighttracker.utils.FlightStatus
import com.tools.flighttracker.utils.Prefs
import com.tools.flighttracker.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.FlightServer
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlightApiControllerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The latch starts at 1, so the first callback releases the wait. outcome names the path
     * taken: "found", "network" or "none".
     */
    private class Found : FlightFoundData {
        val latch = CountDownLatch(1)
        var outcome = ""
        var flights: List<Data> = emptyList()
        override fun onFlightsFound(flights: List<Data>) { this.flights = flights; outcome = "found"; latch.countDown() }
        override fun onFlightNetworkError() { outcome = "network"; latch.countDown() }
        override fun onNoFlightFound() { outcome = "none"; latch.countDown() }
    }

    @Before
    fun setUp() {
        FlightServer.start()
        // Nulled before each test, so a service left by another test, possibly aimed at another
        // address, is not reused.
        APIClient.service = null
    }

    /**
     * Same deadline as elsewhere, 20000 ms, but polling every 50 ms.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }

    private fun search(airline: String?, number: String?): Found {
        val found = Found()
        // Only the airline and flight number are set, and the four other request fields stay null.
        FlightApiController(context).callFlightDetails(FlightNumberRequest(context, airline, number, null, null, null, null), found)
        waitFor { found.latch.count == 0L }
        return found
    }

    @Test
    fun searchByFlightNumberFindsThatFlightForYesterdayAndToday() {
        val found = search("BA", "117")
        assertEquals("found", found.outcome)
        // A flight number search covers yesterday and today, so one flight number gives at most
        // two results.
        assertTrue(found.flights.isNotEmpty() && found.flights.size <= 2)
        found.flights.forEach {
            assertEquals("BA117", it.flight?.iataCode)
            assertEquals("LHR", it.departure?.iataCode)
            assertEquals("JFK", it.arrival?.iataCode)
        }
    }

    @Test
    fun searchByAirportGivesTodaysArrivalsThere() {
        val found = Found()
        // With only an airport given, the search lists flights arriving there.
        Utils.searchFlights(context, "LHR", null, null, found)
        waitFor { found.latch.count == 0L }
        assertEquals("found", found.outcome)
        found.flights.forEach { assertEquals("LHR", it.arrival?.iataCode) }
    }

    @Test
    fun airportSearchWithAStatusGivesOnlyFlightsOfThatStatus() {
        val found = Found()
        // The enum constant's name, "cancelled", is sent as the status, and every result must
        // match it.
        Utils.searchFlights(context, "LHR", null, FlightStatus.cancelled.name, found)
        waitFor { found.latch.count == 0L }
        assertEquals("found", found.outcome)
        found.flights.forEach { assertEquals("cancelled", it.flightStatus) }
    }

    @Test
    fun searchByRouteGivesOnlyFlightsBetweenTheTwoAirports() {
        val found = Found()
        // searchFlights sends its second argument as arr_iata and its third as dep_iata
        Utils.searchFlights(context, "LHR", "JFK", null, found)
        waitFor { found.latch.count == 0L }
        assertEquals("found", found.outcome)
        // So, in this call, LHR is the arrival side and JFK the departure side.
        found.flights.forEach {
            assertEquals("JFK", it.departure?.iataCode)
            assertEquals("LHR", it.arrival?.iataCode)
        }
    }

    @Test
    fun unknownFlightIsNoFlightFound() {
        // An unknown flight number reaches onNoFlightFound, not the network-error path.
        assertEquals("none", search("BA", "9999").outcome)
    }

    @Test
    fun serverDownIsANetworkError() {
        val saved = System.getProperty("flight.api.url")
        // The socket is closed as soon as use ends, leaving a free port that nothing in the test
        // listens on.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("flight.api.url", "http://127.0.0.1:$port/engine/")
        try {
            assertEquals("network", search("BA", "117").outcome)
        } finally {
            System.setProperty("flight.api.url", saved)
            APIClient.service = null
        }
    }

    @Test
    fun newUpdateKeyDownloadsAndParsesTheAirportAndAirlineFiles() {
        val prefs = Prefs(context)
        // With no stored key, whatever key the server sends differs from it, so the listener below
        // starts the load.
        prefs.editor.clear().commit()
        AirportsAllData.getInstance().airports = null
        AirlinesAllData.getInstance().airlines = null
        var keys = 0
        // The listener loads the files only when the sent key differs from the stored one.
        FlightApiController(context).callAirportUpdateKey(GetAirportRequest(context, null), object : KeyUpdateListener {
            override fun onKeyUpdated(key: String?) {
                keys++
                if (key != prefs.preferences.getString(Prefs.KEY_LAST_UPDATE_KEY, null)) Utils.loadAirports(context)
            }
        })
        waitFor { AirportsAllData.getInstance().airports != null && AirlinesAllData.getInstance().airlines != null }
        // The key callback must fire exactly once.
        assertEquals(1, keys)
        // The stored key equals the server's datasetKey, so the loading path, not this listener,
        // saved it.
        assertEquals(FlightServer.datasetKey, prefs.preferences.getString(Prefs.KEY_LAST_UPDATE_KEY, null))
        assertTrue(AirportsAllData.getInstance().airports.any { it.iataCode == "LHR" && it.timezone == "Europe/London" })
        assertTrue(AirlinesAllData.getInstance().airlines.any { it.iataCode == "BA" && it.airlineName == "British Airways" })
        // The downloaded airport file's path is kept in Prefs for later reads.
        assertTrue(prefs.airportPath!!.endsWith("airports.txt"))
    }

    @Test
    fun failedUpdateKeyCheckDownloadsFromTheFixedAddresses() {
        Prefs(context).editor.clear().commit()
        AirportsAllData.getInstance().airports = null
        val saved = System.getProperty("flight.api.url")
        // As in the test above, the API is pointed at a free port with no listener, so the
        // update-key check cannot succeed.
        System.setProperty("flight.api.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/engine/")
        try {
            Utils.fetchAirports(context, null)
            waitFor { AirportsAllData.getInstance().airports != null }
            // 32 is the count of airports this fallback path yields from the stub.
            assertEquals(32, AirportsAllData.getInstance().airports.size)
        } finally {
            System.setProperty("flight.api.url", saved)
            APIClient.service = null
        }
    }
}
