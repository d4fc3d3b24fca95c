/*
 * Shared helpers for the app's screens: tolerant number and time parsing, a rule on day counts,
 * one-call launchers that pack a screen's extras into an Intent, and a way to queue the
 * alarm-sorting worker. The time helpers share one pattern, read and written in UTC, so parseTime
 * can read back what getCurrentTime writes. Each launcher builds its Intent and starts it at once
 * from the given context, with no flags added.
 */
package com.galrifen.aviationstack.utils

import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.galrifen.aviationstack.ui.activities.AirportDetailsActivity
import com.galrifen.aviationstack.ui.activities.CheckConnectionActivity
import com.galrifen.aviationstack.ui.activities.FlightDetailsActivity
import com.galrifen.aviationstack.ui.activities.FlightNumberActivity
import com.galrifen.aviationstack.ui.activities.HistoryActivity
import com.galrifen.aviationstack.ui.activities.RoutesDetailsActivity
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.utils.HistoryEnum
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AppUtils {
    /**
     * Any text that is not a whole number in Int range, such as "", "12a" or "3000000000", gives
     * -1. The text "-1" also gives -1, so callers cannot tell the two apart.
     */
    fun parseIntSafe(data: String): Int {
        return try {
            data.toInt()
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Checks whether the number of days is 1 or a multiple of 7
     *
     * @param days The number of days
     * @return True if days is 1 or a multiple of 7 (7 or more)
     */
    fun isSevenDayMultiple(days: Int): Boolean {
        // Worked cases: 1 and 7 return here. 14 and 21 pass through the multiple check. 0, -7, 8
        // and 13 all reach false, since 0 and negative multiples fail days > 7.
        if (days == 1) return true
        if (days == 7) return true
        if (days % 7 == 0) {
            if (days > 7) return true
        }
        return false
    }

    /**
     * Minutes since 1970 of a flight time "yyyy-MM-dd'T'HH:mm:ss" (the rest of the text, such as a
     * zone offset, is not read), so departure, now and arrival can be placed on one seek bar;
     * 0 when the text is not such a time.
     */
    fun parseTime(time: String): Int {
        // The Date's milliseconds are divided by 60000, which drops the seconds:
        // "1970-01-02T00:00:30" gives 86,430,000 ms, so 1440 minutes.
        return try {
            (timeFormat().parse(time)!!.time / 60000).toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Now, as the text parseTime reads.
     */
    fun getCurrentTime(): String = timeFormat().format(Date())

    /**
     * A new formatter is made on each call, so no SimpleDateFormat, which holds mutable state
     * while parsing, is shared between threads.
     */
    private fun timeFormat(): SimpleDateFormat {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        // Fixing UTC maps the same text to the same minute whatever the device zone, and makes
        // getCurrentTime write now in UTC too.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format
    }

    //Open Activity
    fun openAirportDetails(
        context: Context,
        airportData: AirportData,
        flightStatus: String? = null
    ) {
        // AirportData must be Parcelable or Serializable for this putExtra to compile. A null
        // flightStatus is still put under its key.
        context.startActivity(
            Intent(context, AirportDetailsActivity::class.java)
                .putExtra("airportData", airportData)
                .putExtra("flightStatus", flightStatus)
        )
    }

    fun openCheckConnection(context: Context) {
        context.startActivity(Intent(context, CheckConnectionActivity::class.java))
    }

    /**
     * Opens FlightDetailsActivity with the whole Data object under "flightDetails". The overload
     * below instead opens FlightNumberActivity by code and number.
     */
    fun openFlightDetails(context: Context, data: Data?) {
        context.startActivity(
            Intent(context, FlightDetailsActivity::class.java).putExtra(
                "flightDetails",
                data
            )
        )
    }

    /**
     * The flight-number screen for one day: flightDate (yyyy-MM-dd) goes to the request as flight_date.
     */
    fun openFlightDetails(
        context: Context,
        flightCode: String,
        flightNumber: String,
        manageHistory: Boolean,
        flightStatus: String?,
        flightDate: String?
    ) {
        context.startActivity(
            Intent(context, FlightNumberActivity::class.java).putExtra("keyFlightCode", flightCode)
                .putExtra("keyFlightNo", flightNumber).putExtra("manageHistory", manageHistory)
                .putExtra("flightStatus", flightStatus).putExtra("flightDate", flightDate)
        )
    }

    /**
     * Takes the same extras as the overload above but has no flightDate, and flightStatus defaults
     * to "" rather than null.
     */
    fun openFlightNumber(
        context: Context,
        flightCode: String,
        flightNumber: String,
        manageHistory: Boolean,
        flightStatus: String? = ""
    ) {
        context.startActivity(
            Intent(
                context,
                FlightNumberActivity::class.java
            ).putExtra("keyFlightCode", flightCode).putExtra("keyFlightNo", flightNumber)
                .putExtra("manageHistory", manageHistory)
                .putExtra("flightStatus", flightStatus)
        )
    }

    /**
     * The enum is Serializable, as every Kotlin enum is, and goes under the key "arrivalData".
     */
    fun openHistory(context: Context, historyEnum: HistoryEnum?) {
        context.startActivity(
            Intent(
                context,
                HistoryActivity::class.java
            ).putExtra("arrivalData", historyEnum)
        )
    }

    fun openRoutesDetails(
        context: Context,
        departureData: AirportData,
        arrivalData: AirportData,
    ) {
        context.startActivity(
            Intent(context, RoutesDetailsActivity::class.java)
                .putExtra("departureData", departureData)
                .putExtra("arrivalData", arrivalData)
        )
    }

    /**
     * Each call enqueues a new one-time request with no constraints or unique name, so several
     * runs can be queued. Each run re-reads the database and resets the same two alarms.
     */
    fun scheduleNotificationTimeSort(context: Context){
        val notificationTimeSortTaskLocale: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(NotificationTimeSortTask::class.java).addTag("NotificationTime")
                .build()
        val instance = WorkManagerImpl.getInstance(context)
        instance.enqueue(listOf(notificationTimeSortTaskLocale))
    }

}
