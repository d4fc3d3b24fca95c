/*
 * Tests the flight reminder path from a stored row to a posted notification. A reminder row is
 * written through `NotificationWriteTask`, and `AppUtils.scheduleNotificationTimeSort` then arms
 * an `AlarmManager` alarm through WorkManager. Calling `DepartureAlarmReceiver` with the alarm's
 * saved intent should post a custom notification and then delete the row. The second test turns
 * flight updates off on the settings screen, stores the preferences the receiver reads, and checks
 * that nothing is posted and the row is kept. Room calls run on plain threads, and `until` polls
 * while driving the main looper.
 */
package com.galrifen.aviationstack.receiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.data.dbtasks.NotificationWriteTask
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galrifen.aviationstack.ui.activities.SettingActivity
import com.galrifen.aviationstack.ui.activities.SplashActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.model.NotificationDataModel
import com.tools.flighttracker.repository.NotificationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FlightReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = NotificationRepository(app).database.getNotificationDao()!!
    /**
     * Robolectric shadows of the alarm and notification services record what the app schedules and
     * posts, so the tests can inspect them.
     */
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Removes this test's WorkManager instance so that the next test's application does not pick
     * up the static one.
     */
    @After
    fun noWorkManager() = WorkManagerImpl.setDelegate(null)

    @Before
    fun workManager() {
        // WorkManager for this test's application (its instance is static); the worker queries
        // Room, so it runs on a background executor
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())))
    }

    /**
     * Runs the work on a new thread and joins it, as Room does not allow queries on the main
     * thread.
     */
    private fun <T> off(work: () -> T): T {
        var result: T? = null
        Thread { result = work() }.run { start(); join() }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /**
     * Polls up to 500 times, 10 ms apart, running the main looper before each check. It fails with
     * the name of the step that never happened.
     */
    private fun until(what: String, ok: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (ok()) return
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    /**
     * A reminder for a departure only: the arrival is set to no reminder, so the departure alarm
     * at `departureAt` is the only one expected.
     */
    private fun reminder(departureAt: Long) = NotificationDataModel().apply {
        flightIataCode = "AI101"; flightNumber = "101"; airlineName = "Air India"; airlineIataCode = "AI"
        departureAirport = "Indira Gandhi"; departureTerminal = "3"; departureScheduled = "2030-05-01T10:00:00"; departureTimezone = "Asia/Kolkata"
        arrivalAirport = "Chhatrapati Shivaji"; arrivalTerminal = "2"; arrivalScheduled = "2030-05-01T12:15:00"; arrivalTimezone = "Asia/Kolkata"
        departureReminder = "Departure_Before_1_hrs"; departureReminderTime = departureAt
        arrivalReminder = "Arrival_No_Reminder"; isNotificationEnabled = true
    }

    private fun texts(notification: Notification): List<String> {
        // Inflates the notification's custom RemoteViews into a throwaway FrameLayout. It then
        // reads the six text views in a fixed order that matches the expected list.
        val view = notification.contentView.apply(app, FrameLayout(app))
        return listOf(R.id.tvAirlineName, R.id.tvAirlineNumber, R.id.tvTime, R.id.tvSubtext, R.id.tvTerminal, R.id.tvAirport2)
            .map { view.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun storedReminderIsArmedPostedAndCleared() {
        // The departure alarm is one hour ahead. The test later finds it by this exact trigger
        // time.
        val at = System.currentTimeMillis() + 3_600_000
        off { NotificationWriteTask(NotificationRepository(app), reminder(at), 0).run() }
        // Scheduling goes through WorkManager on background executors, so the alarm is waited for,
        // not checked at once.
        AppUtils.scheduleNotificationTimeSort(app)
        until("departure alarm armed") { alarms.scheduledAlarms.any { it.triggerAtTime == at } }
        val alarm = alarms.scheduledAlarms.first { it.triggerAtTime == at }
        assertEquals(DepartureAlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // the alarm goes off: its broadcast reaches the receiver
        DepartureAlarmReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        until("reminder posted") { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        // "10:00 AM" is the scheduled departure time formatted in its Asia/Kolkata zone.
        // "Departure in 1 hour" matches the one-hour reminder label. The last text is the arrival
        // airport.
        assertEquals(listOf("Air India", "AI101", "10:00 AM", "Departure in 1 hour", "3", "Chhatrapati Shivaji"), texts(posted))
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        // Tapping opens SplashActivity. The flight code is passed both as the airline code "AI"
        // and as the number "101".
        assertEquals(listOf("DL_KEY_FLIGHT", "AI", "101"), listOf(open.getStringExtra("click_value"), open.getStringExtra("keyFlightCode"), open.getStringExtra("keyFlightNo")))
        // the fired reminder was the last one, so its row goes
        until("row deleted") { off { dao.getAllNotifications() }.isEmpty() }
    }

    @Test
    fun flightUpdatesSwitchedOffInSettingsPostNothing() {
        // Clicking the `scUpdate` switch on the real settings screen turns flight updates off for
        // the receiver that runs below.
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().findViewById<View>(R.id.scUpdate).performClick()
        val at = System.currentTimeMillis() + 3_600_000
        // The insert and the lookup of its id run on the same worker thread, so the row is there
        // before it is read.
        val id = off { NotificationWriteTask(NotificationRepository(app), reminder(at), 0).run(); dao.getAllNotifications().single().id }
        // Points the preferences at this row and its alarm time. `commit` writes them at once, so
        // the receiver sees them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("KEY_DEPARTURE_NOTI_ID", id).putLong("KEY_DEPARTURE_NOTI_TIME", at).commit()
        // The intent carries nothing, because the receiver is left to find the reminder through
        // the preferences set above.
        DepartureAlarmReceiver().onReceive(app, Intent())
        // Gives any background posting time to land before the empty check, since there is no
        // event to wait for.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertTrue(notifications.allNotifications.isEmpty())
        // The reminder's departure setting is unchanged, because the row was neither fired nor
        // cleared.
        assertEquals("Departure_Before_1_hrs", off { dao.findNotificationById(id) }!!.departureReminder)
    }
}
