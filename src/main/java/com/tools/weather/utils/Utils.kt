package com.tools.weather.utils

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.helper.controller.WeatherApiController
import com.tools.weather.helper.request.WeatherCityRequest
import com.tools.weather.listener.WeatherResponseListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Utility functions and constants for weather operations.
 */
object Utils {

    const val DEFAULT_MODE = 0

    /**
     * 1500 seconds in milliseconds: 1,500,000 ms.
     */
    val RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(1500)

    /**
     * 1000 seconds in milliseconds: 1,000,000 ms.
     */
    val REQUEST_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(1000)

    /**
     * 1000 seconds in milliseconds: 1,000,000 ms.
     */
    val CACHE_EXPIRY_MS = TimeUnit.SECONDS.toMillis(1000)

    /**
     * Converts date string to short format (e.g., "Jan 01").
     * @param inputDate Date in "yyyy-MM-dd" format
     * @return Formatted date or empty string if conversion fails
     */
    fun formatShortDate(inputDate: String?): String {
        // New formatter instances per call, so no SimpleDateFormat is shared between threads.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("MMM dd")

        try {
            // A null or unparsable input throws here and falls through to the empty-string return.
            val date = inputFormat.parse(inputDate)!!
            return outputFormat.format(date)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Converts date-time string to readable format (e.g., "Mon | Jan 01").
     * @param inputDate Date-time in "yyyy-MM-dd hh:mm" format
     * @return Formatted date-time or empty string if conversion fails
     */
    fun formatDateTime(inputDate: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd hh:mm")
        val outputFormat = SimpleDateFormat("EEE | MMM dd")

        try {
            // A null or unparsable input throws here and falls through to the empty-string return.
            val date = inputFormat.parse(inputDate)!!
            return outputFormat.format(date)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Gets current time in specified timezone.
     * @param context Application context
     * @param timezone Timezone ID (e.g., "America/New_York")
     * @return Formatted time (e.g., "Mon, 10:30 AM") or empty string if conversion fails
     */
    fun formatTimeInZone(context: Context, timezone: String?): String {
        val calendar = Calendar.getInstance()

        // The twelve-hour pattern adds the AM/PM marker; the other shows hours 0-23.
        val outputFormat : SimpleDateFormat = if (Prefs(context).useTwelveHourFormat()){
            SimpleDateFormat("EEE, hh:mm a")
        }else{
            SimpleDateFormat("EEE, HH:mm")
        }
        try {
            // An unknown ID gives GMT rather than throwing; a null ID throws and yields "".
            outputFormat.timeZone = TimeZone.getTimeZone(timezone)
            return outputFormat.format(calendar.time)
        }catch (e: Exception){
            e.printStackTrace()
        }
        return ""
    }

    fun fetchWeather(context: Context, city: String, listener: WeatherResponseListener) {
        // With no connection no request is built, and a long toast tells the user instead.
        if (isNetworkAvailable(context)) {
            val weatherRequest = WeatherCityRequest(context, city)
            val apiController = WeatherApiController(context, listener)
            apiController.callCityApi(weatherRequest)
        } else {
            Toast.makeText(context, context.resources.getString(R.string.check_internet_connections), Toast.LENGTH_LONG).show()
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Any non-null active network info counts as available.
            return connectivityManager.activeNetworkInfo != null
        } catch (e: Exception) {
            // If the check itself fails, the request is still attempted.
            return true
        }
    }

    fun isHttpUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    /**
     * Formats temperature with the Celsius or Fahrenheit sign, as set in the preferences.
     * @param temp Temperature value to format
     * @param context Application context
     * @return Formatted temperature with its unit sign
     */
    fun formatTemperatureCompact(temp: Double?, context: Context): String {
        var temperature: String
        val prefs = Prefs(context)

        // True, the default, means Celsius, and the value is shown as given.
        if (prefs.preferences.getBoolean("KEY_WEATHER_TEMP", true)) {
            temperature = temp.toString() + context.resources.getString(R.string.temp_sign_c)
        } else {
            // temp!! throws on null. Example: 20.0 gives 20.0 * 9 / 5 + 32 = 68.0.
            temperature = (temp!! * 9 / 5 + 32).toString() + context.resources.getString(R.string.temp_sign_f)
        }

        return temperature
    }

    /**
     * Formats temperature in Celsius or Fahrenheit, as set in the preferences,
     * followed by the same generic temperature sign for both units.
     * @param temp Temperature value to format
     * @param context Application context
     * @return Formatted temperature with the temperature sign
     */
    fun formatTemperatureLabeled(temp: Double?, context: Context): String {
        var temperature: String
        val prefs = Prefs(context)

        if (prefs.preferences.getBoolean("KEY_WEATHER_TEMP", true)) {
            temperature = temp.toString() + context.resources.getString(R.string.temp_sign)
        } else {
            // Same conversion as formatTemperatureCompact; only the trailing sign differs, being
            // shared by both units.
            temperature = (temp!! * 9 / 5 + 32).toString() + context.resources.getString(R.string.temp_sign)
        }

        return temperature
    }
}
