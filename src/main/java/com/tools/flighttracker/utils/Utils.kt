/*
 * Provides stateless helpers for formatting server timestamps and durations, deriving flight
 * status labels, converting drawables to bitmaps, checking network and location, and starting
 * flight and airport requests. Timestamps are read with the pattern "yyyy-MM-dd'T'HH:mm:ss"; the
 * formatters catch parse errors and return a fallback string, while getTimeInMillis returns 0,
 * which getTimeRemaining and getStatus then build on. searchFlights, fetchAirports and
 * loadAirports check the network first and hand a request object to a new FlightApiController, so
 * results reach the listener passed in rather than a return value.
 */
package com.tools.flighttracker.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.controller.FlightApiController
import com.tools.flighttracker.helper.request.FlightNumberRequest
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.helper.request.GetAirportRequest
import com.tools.flighttracker.listener.FlightFoundData
import com.tools.flighttracker.listener.KeyUpdateListener

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object Utils {

    @JvmField
    val UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(1000)
    val DEFAULT_FLAG: Int = 0
    /**
     * 1500 seconds in milliseconds, i.e. 1,500,000 ms.
     */
    val REQUEST_TIMEOUT = TimeUnit.SECONDS.toMillis(1500)
    val RETRY_DELAY = TimeUnit.SECONDS.toMillis(1000)

    // function to convert drawable to bitmap
    fun drawableToBitmap(drawable: Drawable?): Bitmap {
        // A BitmapDrawable that already holds a bitmap returns that same bitmap, not a copy, so
        // recycling or changing it affects the drawable.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        println(
            "Utils.drawableToBitmap " + drawable?.intrinsicWidth + " " + drawable?.intrinsicHeight
        )

        // The !! means a null drawable throws here. Drawables with no intrinsic size, such as a
        // ColorDrawable reporting -1, get a 1x1 bitmap so createBitmap never sees a zero or
        // negative size.
        val bitmap = if (drawable!!.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bitmap)
        // Setting bounds to the full canvas makes draw fill the bitmap instead of whatever bounds
        // the drawable had before.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    // function to format duration for the given time
    fun formatDuration(minutes: Int): String {
        // Below an hour the minutes print as is, e.g. 45 -> "45 min"; from 60 up, hours plus
        // zero-padded minutes, e.g. 125 -> 2 and "05" -> "2h:05m".
        return if (minutes < 60) {
            "$minutes min"
        } else {
            var remainingMinutes = (minutes % 60).toString()
            if (remainingMinutes.length == 1) {
                remainingMinutes = "0$remainingMinutes"
            }
            "${minutes / 60}h:${remainingMinutes}m"
        }
    }

    // function to format the date
    fun formatDate(timeString: String?): String {
        // Parse and output both use the device zone, so the day, month and year in the string come
        // out reordered but unshifted; null or malformed input is caught and yields an empty
        // string.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val outputDateFormat = SimpleDateFormat("dd-MM-yyyy")
        return try {
            val data = dateFormat.parse(timeString)
            outputDateFormat.format(data as Date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // function to format the time
    fun formatTimeOrNa(context: Context, timeString: String?): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var outputDateFormat: DateFormat
        // The pattern is picked on every call from the weather package's Prefs, so a changed
        // setting applies at the next format: 14:30 prints as "02:30 PM" (in an English locale) or
        // "14:30".
        outputDateFormat = if (com.tools.weather.utils.Prefs(context).useTwelveHourFormat()) {
            SimpleDateFormat("hh:mm a")
        } else {
            SimpleDateFormat("HH:mm")
        }
        // Failures return "NA" here, whereas formatTime returns an empty string for the same
        // input.
        return try {
            val data = dateFormat.parse(timeString)
            outputDateFormat.format(data as Date)
        } catch (e: Exception) {
            e.printStackTrace()
            "NA"
        }
    }
    // function to format the time
    fun formatTime(context: Context, timeString: String?): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var outputDateFormat: DateFormat
        outputDateFormat = if (com.tools.weather.utils.Prefs(context).useTwelveHourFormat()) {
            SimpleDateFormat("hh:mm a")
        } else {
            SimpleDateFormat("HH:mm")
        }
        return try {
            val data = dateFormat.parse(timeString)
            outputDateFormat.format(data as Date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * The match is exact and case-sensitive: null, "Landed" or any unlisted value gets the en
     * route label, the same as "active".
     */
    fun getFlightStatusText(mContext: Context, flightStatus: String?): String {
        val scheduled = FlightStatus.scheduled
        var status: String
        if (flightStatus == "active") {
            status = mContext.resources.getString(R.string.en_route)
        } else if (flightStatus == "landed") {
            status = mContext.resources.getString(R.string.arrived)
        } else if (flightStatus == "scheduled") {
            status = mContext.resources.getString(R.string.scheduled)
        } else if (flightStatus == "cancelled") {
            status = mContext.resources.getString(R.string.cancelled)
        } else {
            status = mContext.resources.getString(R.string.en_route)
        }
        return status
    }

    /**
     * Each time is parsed in its own airport's zone, so the difference is real elapsed time across
     * zones. Minutes are not padded, so a 65-minute gap gives "1h5m" and 150 minutes gives
     * "2h30m"; any parse failure leaves the result empty.
     */
    fun calculateFlightDuration(startTime: String?, endTime: String?, startTimezone: String?, endTimezone: String?): String {
        var duration = ""
        try {
            var gmtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            gmtFormat.timeZone = TimeZone.getTimeZone(endTimezone)
            var timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            timeFormat.timeZone = TimeZone.getTimeZone(startTimezone)
            val endDate: Date = gmtFormat.parse(endTime)
            val startDate: Date = timeFormat.parse(startTime)
            val difference: Long = endDate.getTime() - startDate.getTime()
            val hours = (difference / (60 * 60 * 1000)).toInt()
            val min =
                (difference / (60 * 1000)).toInt() % 60
            duration = "${hours}h${min}m"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return duration
    }

    // function to read a flight time "yyyy-MM-dd'T'HH:mm:ss" in the given zone (device zone when
    // null) as epoch milliseconds; 0 when it can not be read
    fun getTimeInMillis(timeString: String?, timezone: String? = null): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        if (timezone != null) dateFormat.timeZone = TimeZone.getTimeZone(timezone)
        return try {
            // A null or malformed string throws here and is caught, so callers cannot tell an
            // unreadable time from the epoch itself.
            dateFormat.parse(timeString)!!.time
        } catch (e: Exception) {
            0L
        }
    }

    // function to give the time left until the given flight time, e.g. "2h:05m" or "45 min"
    // ("0 min" once it has passed)
    fun getTimeRemaining(timeString: String?, timezone: String?): String {
        // Integer division truncates, so 90 seconds left gives 1 -> "1 min"; an unreadable time
        // counts as 0 ms, giving a large negative value that maxOf clamps to 0.
        val minutes = (getTimeInMillis(timeString, timezone) - System.currentTimeMillis()) / 60000
        return formatDuration(maxOf(minutes, 0L).toInt())
    }

    // function to work out a flight's status from its times: cancelled as the server says, else
    // scheduled before departure, "enroute" until arrival, landed after
    fun getStatus(data: Data?): String {
        // Only a server status equal to FlightStatus.cancelled.name overrides the times; any other
        // server status is ignored.
        if (data?.flightStatus == FlightStatus.cancelled.name) return FlightStatus.cancelled.name
        val now = System.currentTimeMillis()
        // Estimated times win over scheduled ones. Example: departure 14:00, arrival 16:00 and now
        // 15:00 give "enroute". An unreadable time becomes 0 and now < 0 never holds, so with both
        // times unreadable, or data null, the result is "landed".
        val departure = getTimeInMillis(data?.departure?.estimated ?: data?.departure?.scheduled, data?.departure?.timezone)
        val arrival = getTimeInMillis(data?.arrival?.estimated ?: data?.arrival?.scheduled, data?.arrival?.timezone)
        return when {
            now < departure -> FlightStatus.scheduled.name
            now < arrival -> FlightStatus.enroute.name
            else -> FlightStatus.landed.name
        }
    }

    // function to check network availability
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivity.activeNetworkInfo ?: return false
            return true
        } catch (e: Exception) {
        }
        return true
    }

    // function to check location availability
    fun isLocationEnabled(useDialog: Boolean, context: Activity): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The prompt appears only when both the GPS and network providers are off.
        val gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!gps_enabled && !network_enabled) {
            if (useDialog) {
                // Yes opens the system location settings and No just dismisses; either way this
                // method has already returned false, so callers need to check again after the user
                // comes back.
                val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
                builder.setTitle("Location Permission")
                builder.setMessage("The app needs location permissions. Please grant this permission " + "to continue using the features of the app.")
                builder.setPositiveButton(
                    android.R.string.yes
                ) { _, _ -> context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                builder.setNegativeButton(android.R.string.no) { dialog, _ -> dialog.dismiss() }
                builder.show()
            } else {
                Toast.makeText(context, "Please enable Location", Toast.LENGTH_SHORT).show()
            }
            return false
        }
        // Returns true when either GPS or network location is on.
        return gps_enabled || network_enabled
    }

    // function to request permissions
    fun requestLocationPermissions(activity: Activity) {
        // From API 33 (TIRAMISU) the notification permission is asked together with location. Code
        // 11 identifies the answer in the activity's onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.POST_NOTIFICATIONS
                ), 11
            )
        } else {
            ActivityCompat.requestPermissions(
                activity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 11
            )
        }

    }

    fun searchFlights(
        context: Context,
        iataCode: String?,
        number: String?,
        status: String?,
        flightFoundData: FlightFoundData
    ) {
        if (isNetworkAvailable(context)) {
            // The date sent is today on the device's calendar and zone, as "yyyy-MM-dd".
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            var date = ""
            try {
                date = dateFormat.format(calendar.time as Date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Arguments go in as the context, two nulls, then iataCode, number, status and today's
            // date; flightFoundData is passed with it to callFlightDetails.
            val request = FlightNumberRequest(
                context,
                null, null, iataCode, number, status, date
            )
            FlightApiController(context).callFlightDetails(request, flightFoundData)
        } else {
            // When offline, the toast reports it and flightFoundData gets a network error.
            Toast.makeText(
                context,
                context.resources.getString(R.string.check_internet_connections),
                Toast.LENGTH_LONG
            ).show()
            flightFoundData.onFlightNetworkError()
        }
    }

    /**
     * Sends the stored last update key, null when none is saved or after DownloadFileFromURL
     * cleared it, and passes callback on; offline nothing is sent and callback is never invoked.
     */
    fun fetchAirports(context: Context, callback: KeyUpdateListener?) {
        if (isNetworkAvailable(context)) {
            val lastUpdateKey: String? =
                Prefs(context).preferences.getString(Prefs.KEY_LAST_UPDATE_KEY, null)
            val request = GetAirportRequest(context, lastUpdateKey)
            FlightApiController(context).callAirportUpdateKey(request,callback)
        }
    }
    /**
     * Builds the same request as fetchAirports but sends it through callGetResourceAPI with no
     * listener; offline it returns silently.
     */
    fun loadAirports(context: Context) {
        if(isNetworkAvailable(context)){
            val lastUpdateKey: String? =
                Prefs(context).preferences.getString(Prefs.KEY_LAST_UPDATE_KEY, null)
            val request = GetAirportRequest(context, lastUpdateKey)
            FlightApiController(context).callGetResourceAPI(request)
        }
    }

}
