/*
 * Handles the dismiss button of the feature notifications posted by MyAlarmReceiver. For a
 * broadcast whose action contains the cancel action text, it logs a deny analytics event chosen by
 * the actionValue extra, then cancels the notification whose id came in actionID.
 */
package com.galrifen.aviationstack.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import engine.app.analytics.logAnalyticsEvent

class CustomActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        println("CustomActionReceiver.onReceive ")
        val action: String? = intent.getAction()
        if (action != null && action.contains("CUSTOM_NOTIFICATION_ACTION_FOR_CANCEL", ignoreCase = true)
        ) {
            // With no actionID extra the id falls back to 0, so cancel targets notification 0.
            val notificationId: Int = intent.getIntExtra("actionID", 0)
            val actionValue: String? = intent.getStringExtra("actionValue")
            if(actionValue != null) {
                // An unknown or missing actionValue logs nothing, but the notification is still
                // cancelled below.
                when(actionValue){

                    "DL_KEY_SCAN" -> {
                        logAnalyticsEvent(context,"inapp_noti_deny_scan")
                    }
                    "DL_BY_FLIGHT" -> {
                        logAnalyticsEvent(context,"inapp_noti_deny_flight")
                    }
                    "DL_BY_AIRPORT" -> {
                        logAnalyticsEvent(context,"inapp_noti_deny_airport")
                    }

                    "DL_BY_WIDGETS" -> {
                        logAnalyticsEvent(context,"inapp_noti_deny_widget")
                    }
                    "DL_BY_ROUTES" -> {
                        logAnalyticsEvent(context,"inapp_noti_deny_route")
                    }
                }

            }


            // Cancelling by the id from the intent removes the ongoing notification, which the
            // user cannot swipe away.
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }
    }

    companion object
}
