/*
 * Tests MyFlightWidget, which shows a starred flight. Two tests star a flight in
 * FlightDetailsActivity through the actionFav menu item and wait until the repository holds
 * exactly one favourite. They then create a widget through the shadow AppWidgetManager and read
 * its views; the third test creates a widget with nothing starred and expects the no-data panel.
 * until retries up to 500 times with 10 ms sleeps, about 5 s, idling the main looper each time,
 * and throws an AssertionError naming what never happened. time() formats a moment offset from
 * now, with no zone, as the flight estimates expect.
 */
package com.galrifen.aviationstack.ui.widgets

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import android.content.Intent
import com.galrifen.aviationstack.ui.activities.FlightDetailsActivity
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.helper.response.FlightAirline
import com.tools.flighttracker.helper.response.FlightArrival
import com.tools.flighttracker.helper.response.FlightDeparture
import com.tools.flighttracker.helper.response.FlightName
import com.tools.flighttracker.repository.FlightRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MyFlightWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Written on a worker thread and read only after join, so the main thread sees the final
     * count.
     */
    private var stored = 0

    private fun until(what: String, ok: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (ok()) return
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    /**
     * fromNow is in milliseconds. For example, 7_200_000 is two hours ahead and 14_400_000 is
     * four.
     */
    private fun time(fromNow: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(System.currentTimeMillis() + fromNow))

    @Test
    fun showsTheFlightStarredOnItsDetails() {
        val flight = Data().apply {
            flight = FlightName().apply { iataCode = "AI101"; number = "101" }
            airline = FlightAirline().apply { iataCode = "AI"; airlineName = "Air India" }
            departure = FlightDeparture().apply { iataCode = "DEL"; airportName = "Indira Gandhi"; terminal = "3"; estimated = time(7_200_000) }
            arrival = FlightArrival().apply { iataCode = "BOM"; airportName = "Chhatrapati Shivaji"; estimated = time(14_400_000) }
        }
        val details = Robolectric.buildActivity(FlightDetailsActivity::class.java,
            Intent(app, FlightDetailsActivity::class.java).putExtra("flightDetails", flight)).setup()
        // Selecting actionFav stars the flight shown from the flightDetails extra. pause() and
        // stop() then take the activity out of the foreground before the store is read.
        details.get().onOptionsItemSelected(RoboMenuItem(R.id.actionFav))
        details.pause().stop()
        // The favourites count is read on a new thread that is joined at once, keeping the query
        // off the main thread. until repeats it while idling the looper, until exactly one
        // favourite exists.
        until("favourite stored") { Thread { stored = FlightRepository(app).database.getFlightDao()!!.getFavouriteFlights().size }.run { start(); join() }; stored == 1 }

        val id = widgets.createWidget(MyFlightWidget::class.java, R.layout.widget_flight)
        // The widget fills its views later, so the test waits for a non-empty flight number before
        // reading anything.
        until("flight shown") { widgets.getViewFor(id).findViewById<TextView>(R.id.tvFlightNo).text.isNotEmpty() }
        val view = widgets.getViewFor(id)
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // The expected texts pair in order with the view ids in the second list. The terminal
        // comes from the departure's terminal field.
        assertEquals(listOf("AI101", "Air India", "Indira Gandhi", "Chhatrapati Shivaji", "DEL", "BOM", "3"),
            listOf(R.id.tvFlightNo, R.id.tvAirlineName, R.id.departureCity, R.id.arrivalCity, R.id.departureIata, R.id.arrivalIata, R.id.tvDepartureTerminal).map(::text))
        assertEquals(View.GONE, view.findViewById<View>(R.id.no_data).visibility)
        // Departure is estimated two hours ahead, so the remaining-time label uses the "Started
        // In: " form.
        assertEquals(true, text(R.id.tvRemaining).startsWith("Started In: "))
    }

    @Test
    fun aFlightWithoutAnArrivalEstimateStillShows() {
        // This flight has no airline, no airport names and no arrival estimate, only a scheduled
        // arrival time. The widget must still fill its remaining-time label.
        val flight = Data().apply {
            flight = FlightName().apply { iataCode = "AI101"; number = "101" }
            departure = FlightDeparture().apply { iataCode = "DEL"; estimated = time(7_200_000) }
            arrival = FlightArrival().apply { iataCode = "BOM"; scheduled = time(14_400_000) }
        }
        val details = Robolectric.buildActivity(FlightDetailsActivity::class.java,
            Intent(app, FlightDetailsActivity::class.java).putExtra("flightDetails", flight)).setup()
        details.get().onOptionsItemSelected(RoboMenuItem(R.id.actionFav))
        details.pause().stop()
        until("favourite stored") { Thread { stored = FlightRepository(app).database.getFlightDao()!!.getFavouriteFlights().size }.run { start(); join() }; stored == 1 }

        val id = widgets.createWidget(MyFlightWidget::class.java, R.layout.widget_flight)
        until("flight shown") { widgets.getViewFor(id).findViewById<TextView>(R.id.tvRemaining).text.startsWith("Started In: ") }
    }

    @Test
    fun withNoFlightShowsTheRefreshPanel() {
        val id = widgets.createWidget(MyFlightWidget::class.java, R.layout.widget_flight)
        until("no-data panel") { widgets.getViewFor(id).findViewById<View>(R.id.no_data).visibility == View.VISIBLE }
        val view = widgets.getViewFor(id)
        // With no flight, the data area is hidden and the refresh icon is offered.
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_data).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivRefresh).visibility)
    }
}
