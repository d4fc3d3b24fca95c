/*
 * Checks that the settings screen stores each choice and that the formatting helpers read it back.
 * The time format is read by Utils.formatTime and the temperature unit by the weather formatting
 * helper; distance and the update switch are read again by a second activity instance. Each row
 * opens a popup window, and pickSecond chooses its rb2 option and idles the main looper so the
 * choice lands. Robolectric gives every test a fresh application, so each test starts from the
 * default settings.
 */
package com.galrifen.aviationstack.ui.activities

import android.view.View
import android.widget.TextView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.tools.weather.utils.Utils as WeatherUtils

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the row's popup and picks its second option. */
    private fun SettingActivity.pickSecond(row: Int) {
        findViewById<View>(row).performClick()
        // The popup is the application's latest popup window, so this relies on the row click
        // having just opened it.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.rb2).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun SettingActivity.label(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun timeFormatIsStoredAndUsedForFlightTimes() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Under the default 12-hour format 14:05 renders as 02:05 PM; after the second option is
        // picked, the same time renders as 14:05.
        assertEquals("02:05 PM", Utils.formatTime(app, "2030-05-01T14:05:00"))
        activity.pickSecond(R.id.timeSpinner)
        assertEquals("24 hours", activity.label(R.id.selectedTime))
        assertEquals("14:05", Utils.formatTime(app, "2030-05-01T14:05:00"))
    }

    @Test
    fun temperatureUnitIsStoredAndUsedForWeather() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val celsius = WeatherUtils.formatTemperatureCompact(20.0, app)
        activity.pickSecond(R.id.tempSpinner)
        assertEquals("Fahrenheit", activity.label(R.id.selectedTemp))
        val fahrenheit = WeatherUtils.formatTemperatureCompact(20.0, app)
        // 20.0 read as Celsius stays 20.0, and in Fahrenheit becomes 20 × 9/5 + 32 = 68.0, each
        // followed by its unit sign string.
        assertEquals(listOf("20.0" + app.getString(R.string.temp_sign_c), "68.0" + app.getString(R.string.temp_sign_f)), listOf(celsius, fahrenheit))
    }

    @Test
    fun distanceAndFlightUpdatesAreStoredAndShownAgain() {
        val first = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        first.pickSecond(R.id.distanceSpinner)
        first.findViewById<View>(R.id.scUpdate).performClick()
        // A new instance reads the stored values, so Miles and an unchecked switch show the
        // choices were saved, not just displayed; one click leaving the switch off means it starts
        // on.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("Miles", again.label(R.id.selectedDistance))
        assertEquals(false, again.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.scUpdate).isChecked)
    }
}
