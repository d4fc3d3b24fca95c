/*
 * Posts the departure reminder for one saved flight when its alarm broadcast arrives. The
 * notification id and the alarm time are read from shared preferences, and the matching
 * notification row is loaded on the IO dispatcher. A small and a large custom notification layout
 * are filled from that row, and tapping either opens SplashActivity with deep-link extras for the
 * flight. Once the notification is posted, the row is handed to NotificationWriteTask with code 1
 * or code 2, depending on which reminders remain. The next alarm is then scheduled through
 * AppUtils.scheduleNotificationTimeSort.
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
import com.tools.flighttracker.utils.Prefs
import com.tools.flighttracker.utils.Utils
import com.tools.weather.utils.Prefs as WeatherPrefs
import java.util.Random
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DepartureAlarmReceiver : BroadcastReceiver() {

    /**
     * This tag is shared with the other log lines in onReceive, so all receiver output can be
     * filtered under one name.
     */
    private val logTag = "NotificationTimeSortTask"
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(logTag, "onReceive: ")
        // A null context skips all the work, including the rescheduling at the end, because the
        // whole body runs inside this let.
        context?.let {
            val database = NotificationRepository(context)
            val preferences = Prefs(context).preferences
            // If no id has been stored, the lookup uses 0, and it posts nothing unless a row with
            // id 0 exists.
            val prefId = preferences.getInt("KEY_DEPARTURE_NOTI_ID", 0)
            // This is the time the alarm was set for. It is compared later with the row's
            // departureReminderTime to decide whether this firing used up the reminder.
            val prefTime = preferences.getLong("KEY_DEPARTURE_NOTI_TIME",0)
            Log.d(logTag, "onReceive: pref id $prefId $prefTime")
            CoroutineScope(Dispatchers.IO).launch {
                // The flag defaults to true, so notifications are posted unless that preference
                // has been explicitly set to false.
                if (WeatherPrefs(context).preferences.getBoolean("KEY_FLIGHT_NOTIFICATION", true)) {
                    Log.d(logTag, "onReceive: $prefId")
                    // If the database, the DAO or the row is null, the result is null and the let
                    // below is skipped, so no notification is posted and nothing is written.
                    val notificationData = database.database?.getNotificationDao()?.findNotificationById(prefId)
                    Log.d(logTag, "onReceive: data $notificationData")
                    notificationData?.let {
                        Log.d("NotificationTimeSortTask", "addFlightNotification: ")

                        val channelId: String = "2511"
                        var text: String = ""
                        val noti_desc = R.string.notification_departure_subtext
                        // The when has no else branch. For any other reminder value, text stays
                        // empty and the subtext string is formatted with an empty argument.
                        when (notificationData.departureReminder) {
                            "Departure_Before_1_hrs" -> {
                                text = "1 hour"
                            }
                            "Departure_Before_3_hrs" -> {
                                text = "3 hour"
                            }
                            "Departure_Before_6_hrs" -> {
                                text = "6 hour"
                            }
                        }
                        // The same formatted times fill both layouts. For example, tvTime shows
                        // the departure time and tvTime2 shows the arrival time.
                        val departureTime = Utils.formatTime(context, notificationData.departureScheduled)
                        val arrivalTime = Utils.formatTime(context,notificationData.arrivalScheduled)
                        var flightDuration: String? = null
                        // The duration is computed only when both scheduled times are non-null.
                        // Otherwise flightDuration stays null and tvDuration is given null text.
                        notificationData.departureScheduled?.let { depTime ->
                            notificationData.arrivalScheduled?.let { arrTime ->
                                flightDuration = Utils.calculateFlightDuration(depTime, arrTime.toString(),notificationData.departureTimezone,notificationData.arrivalTimezone)
                            }
                        }
                        val mRandom = Random()

                        // nextInt(90) returns 0 to 89, so the id falls between 10 and 99. The same
                        // id is used as the PendingIntent request code and the notify id.
                        val notificationId: Int = 10 + mRandom.nextInt(90)
                        val mNotificationManager = context
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val mNotificationIntent = Intent(context, SplashActivity::class.java)
                        mNotificationIntent.addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK is needed to start an activity from a non-activity context, and
                        // CLEAR_TASK together with it replaces any existing task for that
                        // activity.
                        mNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // The click_type and click_value extras, along with the airline code and
                        // flight number, are what the launched activity receives when the
                        // notification is tapped.
                        mNotificationIntent.putExtra("click_type", "deeplink")
                        mNotificationIntent.putExtra("click_value", "DL_KEY_FLIGHT")
                        mNotificationIntent.putExtra("keyFlightCode", notificationData.airlineIataCode)
                        mNotificationIntent.putExtra("keyFlightNo", notificationData.flightNumber)
                        mNotificationIntent.putExtra("manageHistory", false)

                        // Missing terminals are shown as "NA" in both layouts, not as blank text.
                        val depTerminal = notificationData.departureTerminal ?: "NA"
                        val arirstTerminal = notificationData.arrivalTerminal ?: "NA"
                        val contentView = RemoteViews(
                            context.getPackageName(),
                            R.layout.notification_flight
                        )
                        contentView.setTextViewText(R.id.tvAirlineName, notificationData.airlineName)
                        contentView.setTextViewText(R.id.tvAirlineNumber, notificationData.flightIataCode)
                        contentView.setTextViewText(R.id.tvTime, departureTime)
                        contentView.setTextViewText(R.id.tvTime2, arrivalTime)
                        contentView.setTextViewText(R.id.tvSubtext, context.resources.getString(noti_desc, text))
                        contentView.setTextViewText(R.id.tvTerminal, depTerminal)
                        contentView.setTextViewText(R.id.tvTerminal2, arirstTerminal)
                        contentView.setTextViewText(R.id.tvAirport, notificationData.departureAirport)
                        contentView.setTextViewText(R.id.tvAirport2, notificationData.arrivalAirport)
                        contentView.setTextViewText(R.id.tvDuration, flightDuration)
                        // The expanded layout gets exactly the same values as the collapsed one. A
                        // new field must be set on both views, or the two states will differ.
                        val contentViewBig = RemoteViews(
                            context.getPackageName(),
                            R.layout.notification_flight_big
                        )
                        contentViewBig.setTextViewText(R.id.tvAirlineName, notificationData.airlineName)
                        contentViewBig.setTextViewText(R.id.tvAirlineNumber, notificationData.flightIataCode)
                        contentViewBig.setTextViewText(R.id.tvTime, departureTime)
                        contentViewBig.setTextViewText(R.id.tvTime2, arrivalTime)
                        contentViewBig.setTextViewText(
                            R.id.tvSubtext,
                            context.resources.getString(noti_desc, text)
                        )
                        contentViewBig.setTextViewText(R.id.tvTerminal, depTerminal)
                        contentViewBig.setTextViewText(R.id.tvTerminal2, arirstTerminal)
                        contentViewBig.setTextViewText(R.id.tvAirport, notificationData.departureAirport)
                        contentViewBig.setTextViewText(R.id.tvAirport2, notificationData.arrivalAirport)
                        contentViewBig.setTextViewText(R.id.tvDuration, flightDuration)
                        val pIntent:PendingIntent?
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            pIntent = PendingIntent.getActivity(context,notificationId,
                                mNotificationIntent, PendingIntent.FLAG_MUTABLE)
                        } else {
                            pIntent = PendingIntent.getActivity(context, notificationId,
                                mNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                        }
                        // Notification channels exist only from Android 8 (O). Creating a channel
                        // with an existing id does not reset the importance the user chose for it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val importance = NotificationManager.IMPORTANCE_HIGH //Set the importance level
                            val notificationChannel = NotificationChannel(channelId, noti_desc.toString(), importance)
                            mNotificationManager.createNotificationChannel(notificationChannel)
                        }
                        val mBuilder: NotificationCompat.Builder =
                            NotificationCompat.Builder(context, channelId)
                        mBuilder
                            .setContentTitle(notificationData.flightIataCode)
                            .setSmallIcon(R.drawable.status_app_icon)
                            .setCustomContentView(contentView)
                            .setCustomBigContentView(contentViewBig)
                            .setContentIntent(pIntent)
                        val notification: Notification = mBuilder.build()
                        // The content intent is set again on the built Notification, and the flags
                        // and defaults are OR-ed in, so bits already set by the builder are kept.
                        notification.contentIntent = pIntent
                        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                        notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
                        mNotificationManager.notify(notificationId, notification)
                        // The reminder is cleared only when the stored time equals the time this
                        // alarm was set for. A row whose reminder has since been changed to a
                        // different time keeps it.
                        notificationData.departureReminderTime?.let { reminderTime ->
                            if (prefTime == reminderTime) {
                                notificationData.departureReminderTime = null
                                notificationData.departureReminder = "Departure_No_Reminder"
                            }
                        }
                        Log.d(logTag,"onReceive: selected "+notificationData.departureReminder)
                        // Code 1 is used only when neither a departure nor an arrival reminder
                        // remains. Every other combination uses code 2, so a pending arrival
                        // reminder keeps the row.
                        if (notificationData.departureReminder == "Departure_No_Reminder") {
                            if (notificationData.arrivalReminder == "Arrival_No_Reminder") {
                                //Delete notification here
                                Executors.newSingleThreadExecutor()
                                    .execute(NotificationWriteTask(database, notificationData,
                                        1
                                    ))
                            } else {
                                //set notification null not delete
                                Executors.newSingleThreadExecutor()
                                    .execute(NotificationWriteTask(database, notificationData,
                                        2
                                    ))
                            }
                        } else {
                            //set notification null not delete
                            Executors.newSingleThreadExecutor()
                                .execute(NotificationWriteTask(database, notificationData,
                                    2
                                ))
                        }
                    }

                }
                // This runs after the flag check, whether or not a row was found or a notification
                // was posted, so the next alarm is scheduled even when flight notifications are
                // turned off.
                AppUtils.scheduleNotificationTimeSort(context)
            }
        }

    }
}
