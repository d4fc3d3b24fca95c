/*
 * Runs FlightNumberActivity's flight-number search against the local stub FlightServer, and checks
 * its no-flight message, its network prompt and the prompt's retry. search opens the screen with
 * the code, number and optional status extras, and flightsShown gathers the flights from both
 * result lists. Each test starts the server. Teardown starts it again and points the app back at
 * it, because one test moves the app to a closed port. APIClient.service is cleared with every
 * server change.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.galrifen.aviationstack.ui.adapter.FlightNumberAdapter
import com.galrifen.aviationstack.ui.adapter.FlightNumberPreviousAdapter
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.controller.APIClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.FlightServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class FlightNumberActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FlightServer.start()
        APIClient.service = null
    }

    @After
    fun tearDown() {
        FlightServer.pointAppAt(FlightServer.start())
        APIClient.service = null
    }

    /**
     * Polls for up to 20 seconds, running the main looper between checks, then asserts, so a
     * timeout fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun search(code: String, number: String, status: String? = null): FlightNumberActivity {
        val intent = Intent(context, FlightNumberActivity::class.java)
            .putExtra("keyFlightCode", code).putExtra("keyFlightNo", number)
            .putExtra("manageHistory", false).putExtra("flightStatus", status)
        return Robolectric.buildActivity(FlightNumberActivity::class.java, intent).setup().get()
    }

    /**
     * Either adapter may not be set yet, so a missing list counts as empty, and entries without a
     * flight are dropped.
     */
    private fun flightsShown(activity: FlightNumberActivity) =
        ((activity.binding!!.rvFlights.adapter as FlightNumberAdapter?)?.items.orEmpty() +
            (activity.binding!!.rvPreviousFlights.adapter as FlightNumberPreviousAdapter?)?.flights.orEmpty())
            .filter { it.flight != null }

    @Test
    fun aNumberTheServerDoesNotKnowShowsTheNoFlightMessage() {
        // The stub server has no flight for this number. The status scheduled selects the message
        // asserted below.
        val activity = search("BA", "9999", "scheduled")
        waitFor { activity.binding!!.noData.visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.no_flights_for_scheduled), activity.binding!!.tvNoData.text.toString())
        // The loading view must be hidden once the message shows.
        assertEquals(View.GONE, activity.binding!!.llLoading.visibility)
    }

    @Test
    fun serverDownShowsTheNetworkPromptWhoseRetrySearchesAgain() {
        FlightServer.stop()
        // Binding port 0 gets a free port, and use closes it again, so requests to that port find
        // nothing listening.
        val closed = ServerSocket(0).use { it.localPort }
        FlightServer.pointAppAt(closed)
        APIClient.service = null
        val activity = search("BA", "117")
        // The prompt is recognised by its rlPremium view.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rlPremium) != null }
        val prompt = ShadowDialog.getLatestDialog()

        FlightServer.start()
        APIClient.service = null
        // The retry runs after the server is back, and every flight it then lists must be BA117.
        prompt.findViewById<View>(R.id.rlPremium).performClick()
        waitFor { flightsShown(activity).isNotEmpty() }
        flightsShown(activity).forEach { assertEquals("BA117", it.flight?.iataCode) }
    }

    @Test
    fun anOfflineSearchShowsTheNetworkPrompt() {
        // With no active network, the search is offline from the start.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        search("BA", "117")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rlPremium) != null }
    }
}
