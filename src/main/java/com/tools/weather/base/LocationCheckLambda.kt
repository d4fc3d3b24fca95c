package com.tools.weather.base

import android.content.Context
import androidx.lifecycle.LiveData
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.listener.OnWeatherFindListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils

/**
 * Runs once per observation: it serves the cached row when it is still fresh, otherwise it fetches
 * again.
 */
class LocationCheckLambda(
    val activity: BaseActivity,
    val prefs: Prefs,
    val context: Context,
    val cityName: String,
    val data: LiveData<List<WeatherModel>>,
    val listener: OnWeatherFindListener,
    val repository: WeatherRepository
) : (List<WeatherModel?>?) -> Unit {
    //When false, the activity's dialog is dismissed after the listener is notified
    val notifyListener = true
    override fun invoke(results: List<WeatherModel?>?) {
        // Both keys default to 0. With no threshold saved, any elapsed time above 0 forces a
        // fetch.
        val lastRequestTime = prefs.preferences.getLong("KEY_LAST_REQUEST_TIME", 0L)
        val lastThresholdTime = prefs.preferences.getLong("KEY_LAST_THRESHOLD_TIME", 0L)

        //Check if we have  data locally and its not greater than our Threshold value
        if (results?.size != 0 && System.currentTimeMillis()
                .minus(lastRequestTime) <= lastThresholdTime
        ) {

            // Only the first row is used.
            val weatherModel = results!![0]
            WeatherReportData.getInstance().weatherData = weatherModel?.weatherData
            activity.runOnUiThread(
                WeatherFindRunnable(
                    listener,
                    weatherModel,
                    notifyListener,
                    activity
                )
            )
            // Removed so that later inserts for this city do not fire this observer again.
            data.removeObservers(activity)
            return
        }

        //Fetching weather and  notify that weather has been found
        val weatherResponseListener =
            LocationCheckCallback(repository, prefs, activity, listener, notifyListener)
        // Any later notification arrives through LocationCheckCallback.
        Utils.fetchWeather(context, cityName, weatherResponseListener)

        //Removing the observer once the result is handled
        data.removeObservers(activity)
    }
}
