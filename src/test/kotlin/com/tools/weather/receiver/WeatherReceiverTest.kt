/*
 * Runs WeatherReceiver.onReceive for the last searched city and checks the notification it posts.
 * The city is read from Prefs and the report comes from WeatherServer. The test polls
 * Robolectric's notification shadow until something is posted, then inflates the custom view to
 * read its title and inspects the tap intent.
 */
package com.tools.weather.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.utils.Prefs
import engine.app.ui.MapperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.WeatherServer

@RunWith(RobolectricTestRunner::class)
class WeatherReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow exposes every notification posted through the application's NotificationManager.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun dailyWeatherForTheLastSearchedCity() {
        WeatherServer.start()
        // commit writes synchronously, so the city is stored before the receiver reads it.
        Prefs(app).editor.putString("KEY_LAST_SEARCH_LOCATION", "london").commit()
        WeatherReceiver().onReceive(app, Intent())
        // Up to 400 passes of 50 ms each. return@repeat only ends the current pass, so once a
        // notification exists the remaining passes return at once without sleeping.
        repeat(400) {
            if (notifications.allNotifications.isNotEmpty()) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val posted = notifications.allNotifications.single()
        // The title sits in a RemoteViews layout, so it is inflated into a FrameLayout to read
        // R.id.contentTitle.
        val title = posted.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.contentTitle).text.toString()
        assertTrue(title, title.startsWith("London , "))
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MapperActivity::class.java.name to "DL_KEY_WEATHER", open.component!!.className to open.getStringExtra("click_value"))
    }
}
