package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import com.galrifen.aviationstack.AirportTestSupport
import com.galrifen.aviationstack.AirportTestSupport.airport
import com.galrifen.aviationstack.AirportTestSupport.waitFor
import com.tools.weather.repository.WeatherRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.WeatherServer

@RunWith(RobolectricTestRunner::class)
class WeatherTest {

    @Before
    fun setUp() = AirportTestSupport.startServersAndAirports()

    private fun board(): AirportDetailsActivity {
        val intent = Intent(AirportTestSupport.context, AirportDetailsActivity::class.java).putExtra("airportData", airport("CDG"))
        return Robolectric.buildActivity(AirportDetailsActivity::class.java, intent).setup().get()
    }

    @Test
    fun weatherComesFromTheServerThenFromTheCache() {
        val first = board()
        waitFor { first.binding!!.tvWeather.text.isNotEmpty() }
        val shown = first.binding!!.tvWeather.text.toString()
        assertTrue(shown.contains("°"))
        val dao = WeatherRepository(AirportTestSupport.context).database.getDao()!!
        var stored = 0
        dao.observeWeatherByLocation("Paris").observeForever { stored = it.size }
        waitFor { stored > 0 }

        // Within the server's threshold the stored report is used, even with the server gone.
        WeatherServer.stop()
        try {
            val second = board()
            waitFor { second.binding!!.tvWeather.text.isNotEmpty() }
            assertEquals(shown, second.binding!!.tvWeather.text.toString())
        } finally {
            WeatherServer.start()
        }
    }
}
