/*
 * Shows an arrival reminder notification when its alarm broadcast arrives. onReceive reads the
 * alarm's stored notification id and time from preferences, then on an IO coroutine loads the
 * saved flight record, fills a collapsed and an expanded RemoteViews layout with the same flight
 * details and posts them. It then clears the arrival reminder if this alarm is the one still
 * stored on the record, and hands the record to NotificationWriteTask with mode 1 or 2 depending
 * on whether any reminder is left. Whenever context is non-null, the reminder time sort is
 * rescheduled at the end.
 */
package com.galrifen.aviationstack.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.data.dbtasks.NotificationWriteTask
import com.galrifen.aviationstack.ui.activities.SplashActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.repository.NotificationRepository
import com.tools.weather.utils.Prefs
import com.tools.flighttracker.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Random
import java.util.concurrent.Executors

class ArrivalAlarmReceiver : BroadcastReceiver() {
    private val logTag = "NotificationTimeSortTask"
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(logTag, "onReceive: ")
        context?.let {
            val repository = NotificationRepository(it)
            val prefs  = com.tools.flighttracker.utils.Prefs(context)
            // Retrieve saved parameters
            val notificationId = prefs.preferences.getInt("KEY_ARRIVAL_NOTI_ID", 0)
            // Both values are read on the calling thread before the coroutine starts, so later
            // alarms that overwrite these keys do not affect this run; each value is 0 when its
            // key is missing.
            val alarmTimeMiles = prefs.preferences.getLong("KEY_ARRIVAL_NOTI_TIME",0)
            Log.d(logTag, "onReceive: pref id $notificationId $alarmTimeMiles")


            // Using CoroutineScope to perform database operations in the background
            CoroutineScope(Dispatchers.IO).launch {
                // This Prefs is a different class from the one at the start of onReceive; the flag
                // defaults to true, so notifications show unless it was stored as false.
                val prefs = Prefs(context)
                val isEnabled = prefs.preferences.getBoolean("KEY_FLIGHT_NOTIFICATION", true)
                if(isEnabled){
                    Log.d(logTag, "onReceive: ${notificationId.toString()}")
                    // A null database, a null DAO or no matching row all give null data. Then
                    // nothing is posted or written, and only the reschedule at the end runs.
                    val data = repository.database?.getNotificationDao()?.findNotificationById(notificationId)
                    Log.d(logTag, "onReceive: data $data")

                    val reminder = data?.arrivalReminder
                    // Turns the stored reminder key into the text put into the subtext string,
                    // e.g. "Arrival_Before_30_mint" gives "30 mint". Any other key, or null, gives
                    // an empty string.
                    val reminderTime = when (reminder) {
                        "Arrival_Before_1_hrs" -> "1 hour"
                        "Arrival_Before_30_mint" -> "30 mint"
                        "Arrival_Before_15_mint" -> "15 mint"
                        else -> ""
                    }

                    data?.let { notificationPojo ->
                        Log.d(logTag, "addFlightNotification: ")
                        // Build and display the notification
                        val defaultFlag = Utils.DEFAULT_FLAG

                        val departureTime =
                            Utils.formatTime(context, notificationPojo.departureScheduled)
                        val arrivalTime = Utils.formatTime(context, notificationPojo.arrivalScheduled)

                        val airlineName = notificationPojo.airlineName
                        val airlineNumber = notificationPojo.flightIataCode
                        // Stays null unless both scheduled times are present, in which case the
                        // duration view gets null text.
                        var flightDuration: String? = null
                        if (notificationPojo.departureScheduled != null && notificationPojo.arrivalScheduled != null) {
                            flightDuration = Utils.calculateFlightDuration(
                                notificationPojo.departureScheduled,
                                notificationPojo.arrivalScheduled.toString(),
                                notificationPojo.departureTimezone,
                                notificationPojo.arrivalTimezone
                            )
                        }


                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                        // nextInt(90) gives 0..89, so the number is 10..99. It is both the
                        // PendingIntent request code and the notification id, so two alarms that
                        // draw the same number replace each other's notification.
                        val randomNumber = Random().nextInt(90) + 10
                        val notificationDeepLinkIntent =
                            Intent(context, SplashActivity::class.java)
                        notificationDeepLinkIntent.addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK is needed to start an activity from a receiver context;
                        // CLEAR_TASK makes the splash screen the only activity in that task.
                        notificationDeepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        notificationDeepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                        // The extras carry the deep link type and key, plus the airline IATA code
                        // and flight number that identify the flight to open.
                        notificationDeepLinkIntent.putExtra("click_type", "deeplink")
                        notificationDeepLinkIntent.putExtra("click_value", "DL_KEY_FLIGHT")
                        notificationDeepLinkIntent.putExtra(
                            "keyFlightCode",
                            notificationPojo.airlineIataCode
                        )
                        notificationDeepLinkIntent.putExtra("keyFlightNo", notificationPojo.flightNumber)
                        notificationDeepLinkIntent.putExtra("manageHistory", false)

                        // A missing terminal is shown as "NA" in both layouts.
                        val deptTerminal = notificationPojo.departureTerminal ?: "NA"
                        val arrTerminal = notificationPojo.arrivalTerminal ?: "NA"

                        // The collapsed and expanded layouts get the same texts, so every view id
                        // set here must exist in both notification_flight and
                        // notification_flight_big.
                        val contentView =
                            RemoteViews(context.packageName, R.layout.notification_flight)

                        contentView.setTextViewText(R.id.tvAirlineName, airlineName)
                        contentView.setTextViewText(R.id.tvAirlineNumber, airlineNumber)
                        contentView.setTextViewText(R.id.tvTime, departureTime)
                        contentView.setTextViewText(R.id.tvTime2, arrivalTime)
                        contentView.setTextViewText(
                            R.id.tvSubtext, context.resources.getString(R.string.notification_arrived_subtext,
                                reminderTime)
                        )
                        contentView.setTextViewText(R.id.tvTerminal, deptTerminal)
                        contentView.setTextViewText(R.id.tvTerminal2, arrTerminal)
                        contentView.setTextViewText(R.id.tvAirport, notificationPojo.departureAirport)
                        contentView.setTextViewText(R.id.tvAirport2, notificationPojo.arrivalAirport)
                        contentView.setTextViewText(R.id.tvDuration, flightDuration)

                        val bigContentView = RemoteViews(
                            context.packageName,
                            R.layout.notification_flight_big
                        )

                        bigContentView.setTextViewText(R.id.tvAirlineName, airlineName)
                        bigContentView.setTextViewText(R.id.tvAirlineNumber, airlineNumber)
                        bigContentView.setTextViewText(R.id.tvTime, departureTime)
                        bigContentView.setTextViewText(R.id.tvTime2, arrivalTime)
                        bigContentView.setTextViewText(
                            R.id.tvSubtext, context.resources.getString(R.string.notification_arrived_subtext,
                            reminderTime)
                        )
                        bigContentView.setTextViewText(R.id.tvTerminal, deptTerminal)
                        bigContentView.setTextViewText(R.id.tvTerminal2, arrTerminal)
                        bigContentView.setTextViewText(R.id.tvAirport, notificationPojo.departureAirport)
                        bigContentView.setTextViewText(R.id.tvAirport2, notificationPojo.arrivalAirport)
                        bigContentView.setTextViewText(R.id.tvDuration, flightDuration)

                        val pendingIntent: PendingIntent
                        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE
                        // is used there without FLAG_UPDATE_CURRENT. Below that,
                        // FLAG_UPDATE_CURRENT puts the new extras into an existing pending intent
                        // with the same request code.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getActivity(
                                context,
                                randomNumber,
                                notificationDeepLinkIntent,
                                PendingIntent.FLAG_MUTABLE
                            )
                        } else {
                            pendingIntent = PendingIntent.getActivity(
                                context,
                                randomNumber,
                                notificationDeepLinkIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }

                        // All flights share the fixed channel id "2511". Creating a channel whose
                        // id already exists only updates its name, so the channel's shown name
                        // becomes the latest flight code. High importance allows heads-up display.
                        val channelId = "2511"
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val notificationChannel = NotificationChannel(
                                channelId,
                                airlineNumber,
                                NotificationManager.IMPORTANCE_HIGH
                            )
                            notificationManager.createNotificationChannel(notificationChannel)
                        }

                        val notificationBuilder =
                            NotificationCompat.Builder(context, channelId)
                                .setContentTitle(airlineNumber)
                                .setSmallIcon(R.drawable.status_app_icon)
                                .setCustomContentView(contentView)
                                .setCustomBigContentView(bigContentView)
                        notificationBuilder.setContentIntent(pendingIntent)
                        var notification: Notification = notificationBuilder.build()


                        // AUTO_CANCEL removes the notification when it is tapped. The sound and
                        // vibrate defaults take effect only below API 26, where channels do not
                        // control them.
                        notification.contentIntent = pendingIntent
                        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                        notification.defaults =
                            notification.defaults or (Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                        notificationManager.notify(randomNumber, notification)

                        // The reminder is cleared only when the stored alarm time equals the
                        // record's. For example, with 1000 on both it is cleared, but with 900 in
                        // prefs and 1000 on the record, a later rescheduled reminder is kept.
                        if (data.arrivalReminderTime != null && alarmTimeMiles == data.arrivalReminderTime) {
                            data.arrivalReminderTime = null
                            data.arrivalReminder = "Arrival_No_Reminder"
                        }

                        Log.d(logTag, "onReceive: selected ${data.arrivalReminder}")
                        // Mode 1 is used when neither a departure nor an arrival reminder is left
                        // on the record, and mode 2 otherwise. Each write runs on a newly created
                        // single-thread executor.
                        if (data.departureReminder == "Departure_No_Reminder" && data.arrivalReminder == "Arrival_No_Reminder") {
                            Executors.newSingleThreadExecutor().execute(
                                NotificationWriteTask(
                                    repository, data, 1
                                )
                            )
                        } else {
                            Executors.newSingleThreadExecutor().execute(
                                NotificationWriteTask(
                                    repository, data, 2
                                )
                            )
                        }
                    }
                }

                // This also runs when notifications are disabled or no record was found.
                AppUtils.scheduleNotificationTimeSort(context)
            }
        }
    }
}
