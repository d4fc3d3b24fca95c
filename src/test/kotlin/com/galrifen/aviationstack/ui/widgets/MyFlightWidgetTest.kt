package com.galrifen.aviationstack.ui.widgets

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.model.MyFlightDataModel
import com.tools.flighttracker.repository.MyFlightRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MyFlightWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    private fun until(what: String, ok: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (ok()) return
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    private fun time(fromNow: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(System.currentTimeMillis() + fromNow))

    @Test
    fun showsTheStoredFlight() {
        val flight = MyFlightDataModel().apply {
            flightIataNumber = "AI101"; airlineName = "Air India"; isFavourite = true
            departureCity = "Delhi"; departureIata = "DEL"; departureTerminal = "3"; departureGate = "G4"; departureTime = time(7_200_000)
            arrivalCity = "Mumbai"; arrivalIata = "BOM"; arrivalTime = time(14_400_000)
        }
        Thread { MyFlightRepository(app).database.myFlightDao().insert(flight) }.run { start(); join() }
        val id = widgets.createWidget(MyFlightWidget::class.java, R.layout.widget_flight)
        until("flight shown") { widgets.getViewFor(id).findViewById<TextView>(R.id.tvFlightNo).text.isNotEmpty() }
        val view = widgets.getViewFor(id)
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("AI101", "Air India", "Delhi", "Mumbai", "DEL", "BOM", "G4"),
            listOf(R.id.tvFlightNo, R.id.tvAirlineName, R.id.departureCity, R.id.arrivalCity, R.id.departureIata, R.id.arrivalIata, R.id.tvGate).map(::text))
        assertEquals(View.GONE, view.findViewById<View>(R.id.no_data).visibility)
        assertEquals(true, text(R.id.tvRemaining).startsWith("Started In: "))
    }

    @Test
    fun withNoFlightShowsTheRefreshPanel() {
        val id = widgets.createWidget(MyFlightWidget::class.java, R.layout.widget_flight)
        until("no-data panel") { widgets.getViewFor(id).findViewById<View>(R.id.no_data).visibility == View.VISIBLE }
        val view = widgets.getViewFor(id)
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_data).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivRefresh).visibility)
    }
}
