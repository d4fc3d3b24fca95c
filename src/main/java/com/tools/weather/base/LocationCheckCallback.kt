package com.tools.weather.base

import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.listener.OnWeatherFindListener
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Stores the forecast entry of the city's own today from the shared report and notifies the
 * listener.
 */
class LocationCheckCallback(
    val repository: WeatherRepository,
    val prefs: Prefs,
    val activity: BaseActivity,
    val listener: OnWeatherFindListener,
    val keepDialog: Boolean
) : WeatherResponseListener {
    /**
     * Posts an empty runnable to the UI thread, so it has no visible effect.
     */
    override fun onStart() {

        activity.runOnUiThread(
            Runnable {

            }
        )

    }

    override fun onResult(data: String?) {
        // Only the exact string "data found" is handled. For any other value the listener is never
        // notified.
        if (data == "data found") {
            val report = WeatherReportData.getInstance().weatherData ?: return
            val forecastDayList = report.forecast?.forecastDays
            if (forecastDayList != null && forecastDayList.isNotEmpty()) {
                val size = forecastDayList.size
                // Stops at the first day matching the city's today. If none match, nothing is
                // stored or notified.
                for (i in 0 until size) {
                    val day = forecastDayList[i]
                    val date = day.date
                    // Today is the city's own date: the "yyyy-MM-dd" part of its local time, as the
                    // forecast days are dated. contains() also matches date strings that carry
                    // extra text.
                    val currentlyDate = report.location?.localtime?.substringBefore(" ")
                    if (currentlyDate != null && date?.contains(currentlyDate) == true) {
                        val weatherModel = WeatherModel()
                        weatherModel.timestamp = System.currentTimeMillis()
                        weatherModel.maxTemperature = day.day?.maxtempC
                        weatherModel.minTemperature = day.day?.mintempC
                        weatherModel.temperature = report.current?.tempC
                        weatherModel.location = report.location?.name
                        weatherModel.airQuality = report.current?.airQuality?.pm10
                        weatherModel.weatherData = report
                        //Storing the model off the main thread
                        val executor: Executor = Executors.newSingleThreadExecutor()
                        executor.execute {
                            repository.database?.getDao()?.insert(weatherModel)
                        }
                        // apply() writes asynchronously. KEY_LAST_REQUEST_TIME restarts the
                        // freshness window that LocationCheckLambda checks.
                        prefs.editor.putString("KEY_LAST_SEARCH_LOCATION", report.location?.name)
                        prefs.editor.apply()
                        prefs.editor.putLong(
                            "KEY_LAST_REQUEST_TIME",
                            System.currentTimeMillis()
                        )
                        prefs.editor.apply()
                        val weatherFindRunnable =
                            WeatherFindRunnable(listener, weatherModel, keepDialog, activity)
                        activity.runOnUiThread(
                            weatherFindRunnable
                        )
                        break
                    }
                }
            }
        }
    }
}
