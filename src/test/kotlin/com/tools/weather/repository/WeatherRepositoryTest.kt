/*
 * Checks that WeatherRepository's DAO keeps one cached WeatherModel per location and returns its
 * nested WeatherData intact. Rows are inserted on a separate thread that is joined.
 * observeWeatherByLocation is read through await, which pumps the main looper until a value passes
 * a check. A second insert for Delhi must leave one row carrying the new temperature, and an
 * unknown location must give an empty list.
 */
package com.tools.weather.repository

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.tools.weather.helper.response.WeatherData
import com.tools.weather.model.WeatherModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
    private fun <T> LiveData<T>.await(ok: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        repeat(500) {
            ShadowLooper.idleMainLooper()
            last?.let { if (ok(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("LiveData never matched; last value $last")
    }

    /**
     * Builds a minimal WeatherData through Gson with only the location name, temp_c and the
     * condition text set.
     */
    private fun report(temp: Double) = Gson().fromJson(
        """{"location":{"name":"Delhi"},"current":{"temp_c":$temp,"condition":{"text":"Mist"}}}""", WeatherData::class.java)

    @Test
    fun weatherReportIsCachedPerLocationAsJsonAndRefreshed() {
        val dao = WeatherRepository(RuntimeEnvironment.getApplication()).database.getDao()!!
        // timestamp is the temperature cut to a whole number, 21 and then 25, so the two rows
        // differ in more than the report.
        fun store(temp: Double) = Thread {
            dao.insert(WeatherModel().apply { timestamp = temp.toLong(); location = "Delhi"; temperature = temp; weatherData = report(temp) })
        }.run { start(); join() }
        store(21.5)
        val cached = dao.observeWeatherByLocation("Delhi").await { it.size == 1 }[0]
        assertEquals(21.5, cached.weatherData!!.current!!.tempC!!, 0.0)
        assertEquals("Mist", cached.weatherData!!.current!!.condition!!.text)
        store(25.0)
        // Waits for the 25.0 row because the LiveData may first deliver the earlier 21.5 row.
        assertEquals(25.0, dao.observeWeatherByLocation("Delhi").await { it.size == 1 && it[0].temperature == 25.0 }[0].weatherData!!.current!!.tempC!!, 0.0)
        // A location with no row gives an empty list, not null.
        assertTrue(dao.observeWeatherByLocation("Paris").await { true }.isEmpty())
    }
}
