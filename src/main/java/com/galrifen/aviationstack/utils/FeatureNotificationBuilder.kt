/*
 * Gives Java callers a static create call, through @JvmStatic, for the Notification.Builder
 * constructor that takes a channel. That constructor exists only from API 26.
 */
package com.galrifen.aviationstack.utils

import android.app.Notification
import android.content.Context

/**
 * The notification builder MyAlarmReceiver gets for API 26+: a Notification.Builder on the feature
 * channel "2511" (the channel FlightNotificationView.createChannel makes).
 */
object FeatureNotificationBuilder {
    @JvmStatic
    fun create(context: Context): Notification.Builder {
        return Notification.Builder(context, "2511")
    }
}
