package com.galrifen.aviationstack.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import java.util.Random

/**
 * Channel and ids of the feature notifications posted by MyAlarmReceiver. The channel id "2511" is
 * the one the pre-O builder and the flight reminders use.
 */
object FlightNotificationView {

    private const val CHANNEL_ID = "2511"

    /**
     * API 26+ only; creating it again with the same id does not add a second channel.
     */
    fun createChannel(): NotificationChannel {
        return NotificationChannel(CHANNEL_ID, "Flight Tracker", NotificationManager.IMPORTANCE_DEFAULT)
    }

    /**
     * A fresh id from 100 up, so feature notifications stay apart from the 10..99 reminder ids.
     */
    fun generateNotificationId(): Int {
        return 100 + Random().nextInt(Int.MAX_VALUE - 100)
    }
}
