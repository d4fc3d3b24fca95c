/*
 * A background job that picks, from every stored notification row, the soonest departure reminder
 * and the soonest arrival reminder still in the future, and arms one alarm for each. Both passes
 * read the rows through the repository's DAO, keep future times in an id-to-time map, sort that
 * map with sortByValue and take its first entry. The chosen id and time go to Prefs before the
 * alarm is set. Each pass cancels its receiver's earlier alarm first, so at most one departure
 * alarm and one arrival alarm stay pending. AppUtils.scheduleNotificationTimeSort enqueues this
 * job.
 */
package com.galrifen.aviationstack.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrifen.aviationstack.receiver.ArrivalAlarmReceiver
import com.galrifen.aviationstack.receiver.DepartureAlarmReceiver
import com.tools.flighttracker.repository.NotificationRepository
import com.tools.flighttracker.utils.Prefs
import java.util.LinkedList

class NotificationTimeSortTask(
    private val context: Context, workerParams: WorkerParameters
) : Worker(context, workerParams) {

    private val tag: String = "NotificationTimeSortTask"

    /**
     * A new repository is built for each worker run. When its database is null, both passes skip
     * everything and the job still succeeds.
     */
    private val repository: NotificationRepository = NotificationRepository(context)




    /**
     * WorkManager runs this on a background thread, so the blocking DAO reads below are done
     * synchronously.
     */
    override fun doWork(): Result {
        //departure
        val hashMap = HashMap<Int?, Long>()
        // The rows are read here and again for the arrival pass, so each pass sees the table as it
        // is at that moment.
        val notificationEntityList = repository.database?.getNotificationDao()?.getAllNotifications()
        hashMap.clear()
        if (notificationEntityList != null) {
            Log.d(tag, "checkAlarmTimeForDeparture: ${notificationEntityList.size}")
            for (data in notificationEntityList) {
                println("NotificationTimeSortTask.checkAlarmTime data $data ${data?.departureReminderTime}")
                // A null reminder time counts as 0 and is dropped, while a time equal to now is
                // kept. With now at 1000, rows at 900, null and 1500 leave only the 1500 row.
                if ((data!!.departureReminderTime ?: 0L) >= System.currentTimeMillis()) {
                    // The map is keyed by row id, so if two rows share an id, only the later time
                    // seen is kept.
                    hashMap[data.id] = data.departureReminderTime!!
                    println("NotificationTimeSortTask.checkAlarmTimeForDeparture  ${data.id} ${data.flightIataCode}")
                }
            }
            Log.d(tag, "checkAlarmTimeForDeparture: hashMap ${hashMap.size}")
            if (hashMap.size != 0) {
                // The sort is ascending by time, so first() is the soonest: {5=1500, 3=1200} gives
                // key 3 and time 1200.
                val sortedByValue = sortByValue(hashMap)
                Log.d(
                    tag,
                    "checkAlarmTimeForDeparture: hashMap sortByValue ${sortedByValue.size} ${sortedByValue.values.first()} ${sortedByValue.keys.first()}"
                )
                val keyData = sortedByValue.keys.first()!!
                val timeData = sortedByValue.values.first()
                // schedule the earliest departure notification
                Log.d("NotificationTimeSortTaskAppUtils", "setDepartureUpdateAlarm: $keyData $timeData")
                // The id and time are stored before the alarm is armed, recording which row the
                // pending departure alarm belongs to.
                val editor = Prefs(context).editor
                editor.putInt("KEY_DEPARTURE_NOTI_ID", keyData)
                editor.apply()
                editor.putLong("KEY_DEPARTURE_NOTI_TIME", timeData)
                editor.apply()
                val intent = Intent(context, DepartureAlarmReceiver::class.java)
                // Request code 0 and the same receiver Intent return the same PendingIntent on
                // every run, which lets the cancel below remove the alarm an earlier run set. API
                // 31 and up needs a mutability flag.
                val pendingIntent = if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
                } else {
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(pendingIntent)
                if (Build.VERSION.SDK_INT >= 31) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeData, pendingIntent)
                    } else {
                        // Without exact-alarm permission, the same time is used but the system may
                        // deliver the alarm later.
                        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeData, pendingIntent)
                    }
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeData, pendingIntent)
                }
            }
        }


        //arrivalDate
        val arrivalMap = HashMap<Int?, Long>()
        // This pass mirrors the departure pass with arrivalReminderTime, its own Prefs keys and
        // ArrivalAlarmReceiver. The two passes are independent, so one row can own both alarms.
        val notificationEntityList2 = repository.database?.getNotificationDao()?.getAllNotifications()
        arrivalMap.clear()
        if (notificationEntityList2 != null) {
            Log.d(tag, "checkAlarmTimeForArrival: ${notificationEntityList2.size}")
            for (data in notificationEntityList2) {
                println("NotificationTimeSortTask.checkAlarmTimeForArrival data $data ${data?.arrivalReminderTime}")
                if ((data!!.arrivalReminderTime ?: 0L) >= System.currentTimeMillis()) {
                    arrivalMap[data.id] = data.arrivalReminderTime!!
                    println(
                        "NotificationTimeSortTask.checkAlarmTimeForArrival  ${data.id} ${data.flightIataCode}"
                    )
                }
            }
            Log.d(tag, "checkAlarmTimeForArrival: hashMap ${arrivalMap.size}")
            if (arrivalMap.size != 0) {
                val sortedByValue = sortByValue(arrivalMap)
                Log.d(
                    tag,
                    "checkAlarmTimeForArrival: hashMap sortByValue ${sortedByValue.size} ${sortedByValue.values.first()} ${sortedByValue.keys.first()}"
                )
                val keyData = sortedByValue.keys.first()!!
                val timeData = sortedByValue.values.first()
                // schedule the earliest arrival notification
                Log.d("NotificationTimeSortTaskAppUtils", "setArrivalUpdateAlarm: $keyData $timeData")
                val editor = Prefs(context).editor
                editor.putInt("KEY_ARRIVAL_NOTI_ID", keyData)
                editor.apply()
                editor.putLong("KEY_ARRIVAL_NOTI_TIME", timeData)
                editor.apply()
                // This also uses request code 0, but the different receiver class makes it a
                // separate PendingIntent, so it does not cancel the departure alarm.
                val intent = Intent(context, ArrivalAlarmReceiver::class.java)
                val pendingIntent = if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
                } else {
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(pendingIntent)
                if (Build.VERSION.SDK_INT >= 31) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeData, pendingIntent)
                    } else {
                        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeData, pendingIntent)
                    }
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeData, pendingIntent)
                }
            }
        }
        // Success is returned whether or not any alarm was set, so WorkManager never retries this
        // work.
        return Result.success()
    }



    /**
     * Sorts the entries ascending by value into a LinkedHashMap, whose insertion order keeps that
     * sort. The sort is stable, so equal times keep the HashMap's iteration order, which is not
     * defined.
     */
    companion object{
        // function to sort hashmap by values
        fun sortByValue(hm: HashMap<Int?, Long>): LinkedHashMap<Int?, Long> {
            // Create a list from elements of HashMap
            val list: MutableList<Map.Entry<Int?, Long>> = LinkedList(hm.entries)

            // Sort the list
            list.sortWith { o1, o2 -> if (o1.value < o2.value)  -1 else if (o1.value == o2.value) 0 else 1 }

            // put data from sorted list to hashmap
            val temp = LinkedHashMap<Int?, Long>()
            for (entry in list) {
                temp[entry.key] = entry.value
            }
            return temp
        }
    }



}
