/*
 * Schedules a one-shot broadcast to MyAlarmReceiver one day from now. Each call cancels the
 * earlier alarm for the same broadcast before setting the new one. Android 12 and later fall back
 * to an inexact alarm when exact alarms are not allowed.
 */
package com.galrifen.aviationstack.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.galrifen.aviationstack.receiver.MyAlarmReceiver

object NotificationUtils {
    fun scheduleDailyAlarm(context: Context?) {
        val intent = Intent(context, MyAlarmReceiver::class.java)

        // Android 12 and later require an explicit mutability flag on every PendingIntent.
        val pendingFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT

        // Request code 0 and the same receiver intent give the same PendingIntent on every call,
        // so cancel and set act on one alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            pendingFlags
        )

        // A null context makes this cast throw instead of returning null.
        val alarmManager =
            context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        alarmManager.cancel(pendingIntent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (alarmManager.canScheduleExactAlarms()) {

                // 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day and still fits in an Int.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + (24 * 60 * 60 * 1000),
                    pendingIntent
                )

            } else {

                // fallback
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + (24 * 60 * 60 * 1000),
                    pendingIntent
                )
            }

        } else {

            // Before Android 12, exact alarms need no permission check.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + (24 * 60 * 60 * 1000),
                pendingIntent
            )
        }
    }
}
