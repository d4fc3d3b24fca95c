/*
 * Checks weather display for a city in two places. One is the weather screen, opened with a
 * capital name, which shows its report in WeatherDialogFragment. The other is the airport card of
 * CDG, which AirportInfoActivity shows as a dialog. The card test also reads the weather DAO to
 * see the first report stored, then stops WeatherServer and expects the same text from the stored
 * copy. AirportTestSupport.startServersAndAirports runs before each test, and the server is
 * restarted in a finally block so later tests find it running.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import com.galrifen.aviationstack.AirportTestSupport
import com.galrifen.aviationstack.AirportTestSupport.airport
import com.galrifen.aviationstack.AirportTestSupport.waitFor
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.repository.WeatherRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.WeatherServer

@RunWith(RobolectricTestRunner::class)
class WeatherTest {

    @Before
    fun setUp() = AirportTestSupport.startServersAndAirports()

    /** The airport card of CDG; its weather line is filled from the city's weather report. */
    private fun cardTemperature(): AppCompatTextView {
        val intent = Intent(AirportTestSupport.context, AirportInfoActivity::class.java).putExtra("airportData", airport("CDG"))
        // The card comes up as a dialog, so the text view is taken from the latest dialog instead
        // of the activity.
        Robolectric.buildActivity(AirportInfoActivity::class.java, intent).setup()
        return ShadowDialog.getLatestDialog().findViewById(R.id.tvTemp)
    }

    @Test
    fun weatherScreenShowsTheCityReport() {
        val intent = Intent(AirportTestSupport.context, WeatherInfoActivity::class.java).putExtra("capital", "Paris")
        val activity = Robolectric.buildActivity(WeatherInfoActivity::class.java, intent).setup().get()
        // The dialog fragment is added asynchronously; its view has to exist before its text views
        // can be read.
        waitFor { activity.supportFragmentManager.findFragmentByTag("WeatherDialogFragment")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("WeatherDialogFragment")!!
        waitFor { dialog.requireView().findViewById<AppCompatTextView>(R.id.tvTemp).text.isNotEmpty() }
        assertEquals("Paris", dialog.requireView().findViewById<AppCompatTextView>(R.id.tvCity).text.toString())
    }

    @Test
    fun weatherShowsForACityAlreadyOnThePhonesNextDay() {
        // the phone's clock is set back a day from Tokyo's
        val phoneZone = java.util.TimeZone.getDefault()
        val tokyoHour = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Tokyo")).hour
        // Asia/Tokyo is UTC+9, so an offset of 9 − tokyoHour − 2 puts the phone tokyoHour plus two
        // hours behind Tokyo: with Tokyo at 10:30 the offset is −3 and the phone reads 22:30 the
        // previous day. Offsets stay between −16 and 7, inside ZoneOffset's range.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(9 - tokyoHour - 2)))
        try {
            val intent = Intent(AirportTestSupport.context, WeatherInfoActivity::class.java).putExtra("capital", "Tokyo")
            val activity = Robolectric.buildActivity(WeatherInfoActivity::class.java, intent).setup().get()
            waitFor { activity.supportFragmentManager.findFragmentByTag("WeatherDialogFragment")?.view != null }
            val dialog = activity.supportFragmentManager.findFragmentByTag("WeatherDialogFragment")!!
            assertEquals("Tokyo", dialog.requireView().findViewById<AppCompatTextView>(R.id.tvCity).text.toString())
        } finally {
            // Restoring the default zone keeps the shifted clock from leaking into later tests.
            java.util.TimeZone.setDefault(phoneZone)
        }
    }

    @Test
    fun weatherComesFromTheServerThenFromTheCache() {
        val first = cardTemperature()
        waitFor { first.text.isNotEmpty() }
        val shown = first.text.toString()
        // The degree sign shows that a formatted temperature is displayed, not an empty
        // placeholder.
        assertTrue(shown.contains("°"))
        val dao = WeatherRepository(AirportTestSupport.context).database.getDao()!!
        var stored = 0
        // observeForever needs no lifecycle owner and records how many reports are stored for
        // Paris, CDG's city in this data.
        dao.observeWeatherByLocation("Paris").observeForever { stored = it.size }
        waitFor { stored > 0 }

        // Within the server's threshold the stored report is used, even with the server gone.
        WeatherServer.stop()
        try {
            val second = cardTemperature()
            waitFor { second.text.isNotEmpty() }
            assertEquals(shown, second.text.toString())
        } finally {
            WeatherServer.start()
        }
    }
}
