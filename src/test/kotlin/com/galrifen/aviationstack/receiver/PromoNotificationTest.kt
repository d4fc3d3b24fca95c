/*
 * Tests the daily promo check in `MyAlarmReceiver`. Stored last-shown times decide which promo is
 * due, and posting it resets that time and starts the airport counter. The test then finds the
 * dismiss broadcast the notification registered, delivers it to `CustomActionReceiver` so the
 * notification is cancelled, and checks that the receiver has re-armed itself for the next day.
 */
package com.galrifen.aviationstack.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import engine.app.ui.MapperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromoNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    @Test
    fun scanPromoOnItsDayOpensAndDismisses() {
        val now = System.currentTimeMillis()
        // scan is due (11 of 10 days), flight is not (5 of 13 days), airport and routes start counting
        prefs.edit().putLong("KEY_SCAN_NOTI_TIME", now - 11 * day).putLong("KEY_FLIGHT_NOTI_TIME", now - 5 * day).commit()
        MyAlarmReceiver().onReceive(app, Intent())

        // `single` fails if the flight promo, which is not yet due, was also posted.
        val posted = notifications.allNotifications.single()
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MapperActivity::class.java.name, open.component!!.className)
        assertEquals("DL_KEY_SCAN", open.getStringExtra("click_value"))
        // Each time must be at least the test's start time, which shows it was written during
        // `onReceive`.
        assertTrue(prefs.getLong("KEY_SCAN_NOTI_TIME", 0) >= now)
        assertTrue(prefs.getLong("KEY_AIRPORT_NOTI_TIME", 0) >= now)

        // the expanded view's dismiss button holds a broadcast to CustomActionReceiver, which cancels it
        val id = open.getIntExtra("keynotiId", -1)
        val dismissIntent = Intent(app, CustomActionReceiver::class.java).addCategory(app.packageName)
            .setAction("CUSTOM_NOTIFICATION_ACTION_FOR_CANCEL")
        // `FLAG_NO_CREATE` returns only a PendingIntent that already exists for the same request
        // code and an equal intent. The action, category and component must therefore match what
        // the notification registered. Otherwise there is nothing for `shadowOf` to read.
        val dismiss = shadowOf(PendingIntent.getBroadcast(app, id, dismissIntent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)).savedIntent
        assertEquals(id to "DL_KEY_SCAN", dismiss.getIntExtra("actionID", -1) to dismiss.getStringExtra("actionValue"))
        CustomActionReceiver().onReceive(app, dismiss)
        assertTrue(notifications.allNotifications.isEmpty())

        // and the check is armed again for tomorrow
        val next = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(MyAlarmReceiver::class.java.name, shadowOf(next.operation).savedIntent.component!!.className)
        assertTrue(next.triggerAtTime >= now + day)
    }
}
