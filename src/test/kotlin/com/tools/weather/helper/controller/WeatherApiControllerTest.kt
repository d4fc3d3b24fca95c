/*
 * Drives Utils.fetchWeather against WeatherServer and checks what reaches the
 * WeatherResponseListener and the shared stores. A successful city lookup must report "data found"
 * and leave a full London report in the WeatherReportData singleton, plus a threshold time in
 * Prefs. An unknown city must end in onStart instead. fetch blocks until the listener has been
 * called once or 20 seconds pass.
 */
package com.tools.weather.helper.controller

import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.WeatherServer
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class WeatherApiControllerTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Listener : WeatherResponseListener {
        val latch = CountDownLatch(1)
        // Starts as "none" so a test can tell a missing callback apart from onStart, which sets
        // null.
        var result: String? = "none"
        // onStart counts down the latch too, so a fetch that ends there still ends the wait.
        override fun onStart() { result = null; latch.countDown() }
        override fun onResult(result: String?) { this.result = result; latch.countDown() }
    }

    @Before
    fun setUp() {
        WeatherServer.start()
    }

    private fun fetch(city: String): Listener {
        val listener = Listener()
        Utils.fetchWeather(context, city, listener)
        // Sleeps 50 ms between main looper idles so callbacks posted to the main thread run. After
        // 20 seconds it returns anyway, and the assertion then shows whatever result was last set.
        val end = System.currentTimeMillis() + 20000
        while (listener.latch.count > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return listener
    }

    @Test
    fun cityLookupThenReportGivesTodaysWeatherForThatCity() {
        assertEquals("data found", fetch("london").result)
        val report = WeatherReportData.getInstance().weatherData
        assertEquals("London", report.location?.name)
        // The date is taken in London's zone so the chosen forecast day follows London's calendar
        // even when the test machine's date differs.
        val today = LocalDate.now(ZoneId.of("Europe/London")).toString()
        val day = report.forecast!!.forecastDays!!.first { it.date == today }
        assertEquals(24, day.hours!!.size)
        assertTrue(day.day!!.maxtempC!! >= day.day!!.mintempC!!)
        assertTrue(report.current!!.airQuality!!.pm10 > 0)
        // 1800000 ms, which is 30 minutes, is expected under KEY_LAST_THRESHOLD_TIME after a
        // successful fetch.
        assertEquals(1800000L, Prefs(context).preferences.getLong("KEY_LAST_THRESHOLD_TIME", 0))
    }

    @Test
    fun unknownCityReportsFailureThroughOnStart() {
        // null rather than "none" proves onStart was called, not that the wait timed out.
        assertEquals(null, fetch("Atlantis").result)
    }
}
