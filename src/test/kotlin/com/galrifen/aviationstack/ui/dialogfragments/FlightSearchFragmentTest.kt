/*
 * Drives the flight search dialog against FlightServer. An airline is picked from a filtered list
 * and a flight number typed; submit then opens FlightNumberActivity, whose results and the stored
 * history are checked. setUp starts the server, sets APIClient.service to null and feeds the
 * airlines.txt test resource to FlightDataHandler.parseAirlineData; the airline list is filtered
 * from that data. Tests host the dialog on a plain AppCompatActivity and lay lists out by hand
 * with row to reach their rows. They read the database through onDb on a separate thread.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.ui.activities.FlightNumberActivity
import com.galrifen.aviationstack.ui.adapter.FlightNumberAdapter
import com.galrifen.aviationstack.ui.adapter.FlightNumberPreviousAdapter
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.controller.APIClient
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.repository.FlightRepository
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
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FlightSearchFragmentTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FlightServer.start()
        // Setting the service to null means no service object from an earlier test carries into
        // this one.
        APIClient.service = null
        val airlines = javaClass.classLoader!!.getResource("stubserver/airlines.txt")!!.readText()
        FlightDataHandler(context).parseAirlineData(airlines)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives a condition up to 20 seconds, idling the main looper and sleeping 20 ms each
        // round. The final assert checks once more, so a condition met right at the deadline still
        // passes, and one never met fails with "timed out".
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun open(): Pair<AppCompatActivity, FlightSearchFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FlightSearchFragment()
        fragment.show(activity.supportFragmentManager, "FlightSearchFragment")
        // airlineAdapter is set once the dialog's view is ready; typing before then would filter
        // nothing.
        waitFor { fragment.airlineAdapter != null }
        return activity to fragment
    }

    private fun row(list: RecyclerView, position: Int): View {
        // RecyclerView only makes view holders for rows laid out within its bounds, so measuring
        // to an exact 1000 × 2000 and laying out first lets findViewHolderForAdapterPosition
        // return the row. A position outside that area would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Submits block to a new single-thread executor and waits on get, so DAO calls run off the
     * main thread; a failure inside block is rethrown as an ExecutionException.
     */
    private fun <T> onDb(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    @Test
    fun searchByAirlineAndNumberOpensTheResultsOfThatFlightAndRemembersIt() {
        val (activity, fragment) = open()
        val binding = fragment.binding!!
        binding.autoAirportInput.setText("british")
        waitFor { fragment.airlineAdapter!!.itemCount == 1 }
        row(binding.recyclerView, 0).performClick()
        // Picking the airline row fills the field with the code in brackets plus the name, and
        // prefills the flight number with the code and a space.
        assertEquals("(BA) British Airways", binding.autoAirportInput.text.toString())
        assertEquals("BA ", binding.flightNumberInput.text.toString())
        // Appending keeps the prefilled code, so the number field reads BA 117.
        binding.flightNumberInput.append("117")
        binding.submitButton.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FlightNumberActivity::class.java.name, intent.component!!.className)
        val results = Robolectric.buildActivity(FlightNumberActivity::class.java, intent).setup().get()
        waitFor { results.binding!!.nl.visibility == View.VISIBLE }
        val today = (results.binding!!.rvFlights.adapter as FlightNumberAdapter?)?.items.orEmpty()
        val other = (results.binding!!.rvPreviousFlights.adapter as FlightNumberPreviousAdapter?)?.flights.orEmpty()
        // The today and other-day adapters may both hold rows without a flight, so only rows with
        // one are checked.
        val flights = (today + other).filter { it.flight != null }
        assertTrue(flights.isNotEmpty())
        // The typed BA 117 is matched by results that all carry the code BA117.
        flights.forEach { assertEquals("BA117", it.flight?.iataCode) }
        // The search also records the flight as history, seen as a BA117 row with isHistory set.
        waitFor { onDb { FlightRepository(context).database.getFlightDao()!!.findFlights("BA117") }.any { it.isHistory } }
    }

    @Test
    fun emptyAndInvalidInputGiveTheirToasts() {
        val (activity, fragment) = open()
        val binding = fragment.binding!!
        binding.submitButton.performClick()
        // Submitting with both fields empty is refused with please_enter_airline_flight.
        assertEquals(context.getString(R.string.please_enter_airline_flight), ShadowToast.getTextOfLatestToast())

        binding.autoAirportInput.setText("british")
        waitFor { fragment.airlineAdapter!!.itemCount == 1 }
        row(binding.recyclerView, 0).performClick()
        binding.flightNumberInput.setText("BA 1x7")
        binding.submitButton.performClick()
        // A number with a letter among its digits is refused with
        // please_enter_valid_flight_number.
        assertEquals(context.getString(R.string.please_enter_valid_flight_number), ShadowToast.getTextOfLatestToast())
        // Neither refusal started an activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
    @Test
    fun recentFlightsSearchAgainCloseAndViewAll() {
        onDb {
            FlightRepository(context).database.getFlightDao()!!.insertFlight(com.tools.flighttracker.model.FlightDataModel().apply {
                // A single history flight, airline code AI and number 101, is what the recent list
                // is expected to show.
                createdAt = System.currentTimeMillis(); flightIataCode = "AI101"; flightNumber = "101"
                airlineIataCode = "AI"; airlineName = "Air India"; isHistory = true
            })
        }
        val (activity, fragment) = open()
        val binding = fragment.binding!!
        // The recent section loads asynchronously; it must be visible and hold exactly the one
        // stored flight.
        waitFor { binding.recentLayout.visibility == View.VISIBLE && binding.recyclerView2.adapter?.itemCount == 1 }

        // Clicking a recent flight searches again, sending its airline code and number as separate
        // extras.
        row(binding.recyclerView2, 0).performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals("AI", search.getStringExtra("keyFlightCode"))
        assertEquals("101", search.getStringExtra("keyFlightNo"))

        binding.viewAllText.performClick()
        // Each nextStartedActivity call takes the next queued intent, so this one is the view-all
        // screen.
        assertEquals("com.galrifen.aviationstack.ui.activities.HistoryActivity", shadowOf(activity).nextStartedActivity.component!!.className)

        row(binding.recyclerView2, 0).findViewById<View>(R.id.ivClose).performClick()
        // Closing the only recent flight empties the list, and the section hides.
        waitFor { binding.recentLayout.visibility == View.GONE }
    }
}
