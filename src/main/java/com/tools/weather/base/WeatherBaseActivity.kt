/*
 * Serves as a base activity for weather screens, offering keyboard helpers, banner views from the
 * ad handler, toasts, one shared progress dialog and a weather lookup. requestForWeather logs an
 * analytics event and, when the network is up, observes the cached weather rows for the location.
 * If none are cached or the last request is older than the stored threshold, it fetches fresh
 * data, stores today's forecast as a WeatherModel and records the search location and request
 * time; otherwise it reuses the first cached row. Both paths pass the model to one listener, which
 * calls the caller's callback. progressDialog is shared state: showProgressDialog creates one only
 * while the field is null, and dismissProgressDialog clears it.
 */
package com.tools.weather.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.application.tutorial.activity.TutorialBaseActivity
import com.applovin.impl.sdk.e.DispatchRunnable
import com.galrifen.aviationstack.ui.dialogfragments.DialogRunnable
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.helper.response.ForecastDay
import com.tools.weather.listener.OnWeatherFindListener
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import engine.app.adshandler.AHandler
import engine.app.analytics.logAnalyticsEvent
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class WeatherBaseActivity : TutorialBaseActivity() {

    /**
     * At most one dialog is held at a time; null means none exists, and only then will
     * showProgressDialog build a new one.
     */
    var progressDialog: Dialog? = null

    /**
     * A null view returns at once; otherwise the keyboard is hidden through the view's window
     * token with no flags.
     */
    open fun hideKeyBoard(view: View?) {
        if (view == null)
            return
        else {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    /**
     * A null view returns at once; otherwise the keyboard is requested for the given view with no
     * flags.
     */
    open fun showKeyBoard(view: View?) {
        if (view == null)
            return
        else {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.showSoftInput(view, 0)
        }
    }

    /**
     * Returns whatever view the ad handler singleton builds for this activity and screen name.
     */
    fun getBannerHeaderView(screenName: String): View {
        return AHandler.getInstance().getBannerHeader(this, screenName)
    }

    fun getBannerRectangleView(screenName: String): View {
        return AHandler.getInstance().getBannerRectangle(this, screenName)
    }

    /**
     * Dismisses only a showing dialog and prints any exception from dismiss, then clears the field
     * in every case so a later showProgressDialog can create a fresh dialog.
     */
    fun dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog?.isShowing!!) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progressDialog = null
    }

    /**
     * processCallback gets true whenever a model reaches the listener; offline it is never called
     * and only a toast appears.
     */
    fun requestForWeather(location : String, processCallback: (result: Any?) -> Unit) {
        logAnalyticsEvent(this, "WEATHER_DEFAULT_COUNTRY_$location")
        val baseActivity = this
        val weatherFindListener: OnWeatherFindListener = object : OnWeatherFindListener {
            // Overwrites the model's report with whatever the WeatherReportData singleton holds
            // now, and passes true even when the model is null.
            override fun onWeatherFound(weatherModel: WeatherModel?) {
                if (weatherModel != null)
                    weatherModel.weatherData = WeatherReportData.getInstance().weatherData
                processCallback.invoke(true)
            }
        }

        if (Utils.isNetworkAvailable(this@WeatherBaseActivity)) {
            val WeatherRepository = WeatherRepository(this)
            val prefs = Prefs(this)
            // If the repository has no database or DAO, the ?. chain yields null and the method
            // ends with no callback and no toast.
            val data = WeatherRepository.database?.getDao()?.observeWeatherByLocation(location)
            if (data != null) {
                data.observe(baseActivity) { weatherModelList: List<WeatherModel>? ->
                    // Reuse the cached result while the last request is within the threshold, otherwise fetch fresh data
                    if (weatherModelList?.size == 0 || (System.currentTimeMillis() - prefs.preferences.getLong("KEY_LAST_REQUEST_TIME", 0L)) > prefs.preferences.getLong("KEY_LAST_THRESHOLD_TIME", 0L)) {
                        // With a last request at 1,000,000 ms, a threshold of 600,000 and a
                        // current time of 1,700,000, the elapsed 700,000 exceeds the threshold, so
                        // a fetch starts; with neither key stored, any positive elapsed time beats
                        // 0.
                        Utils.fetchWeather(baseActivity,
                            location,
                            object : WeatherResponseListener {
                                override fun onStart() {
                                    baseActivity.runOnUiThread(
                                        DialogRunnable(

                                            baseActivity,4

                                        )
                                    )
                                }

                                override fun onResult(foundMessage: String?) {
                                    // Only the exact text "data found" goes on; null or any other
                                    // message leaves the callback uncalled.
                                    if (foundMessage != null && foundMessage == "data found") {
                                        // Reads the report that the fetch left in the singleton
                                        // and stops quietly if it is absent.
                                        val data = WeatherReportData.getInstance().weatherData ?: return
                                        val forecastData = data.forecast
                                        var dayForecastList: ArrayList<ForecastDay>? =
                                            forecastData?.forecastDays


                                        if (dayForecastList != null) {
                                            if (dayForecastList.size > 0) {
                                                // Scans days in order and takes the first whose date
                                                // contains the city's current date.
                                                for (j in dayForecastList.indices) {
                                                    val forecastDay = dayForecastList[j] as ForecastDay
                                                    val date = forecastDay.date
                                                    // Today is the city's own date: the "yyyy-MM-dd" part
                                                    // of its local time, as the forecast days are dated.
                                                    val dateforapi = data.location?.localtime?.substringBefore(" ")
                                                    if (dateforapi != null && date!!.contains(dateforapi)) {
                                                        // The cached row keeps the matching day's max and
                                                        // min, the current temperature, the location name,
                                                        // pm10 as air quality and the full report, which the
                                                        // cache branch later restores.
                                                        val model = WeatherModel()
                                                        model.timestamp = System.currentTimeMillis()

                                                        model.maxTemperature = forecastDay.day?.maxtempC
                                                        model.minTemperature = forecastDay.day?.mintempC

                                                        model.temperature = data.current?.tempC
                                                        model.location = data.location?.name
                                                        model.airQuality = data.current?.airQuality?.pm10

                                                        model.weatherData = data
                                                        // A new single-thread executor runs DispatchRunnable
                                                        // with the repository and model off the thread of
                                                        // this callback.
                                                        val executor: Executor = Executors.newSingleThreadExecutor()
                                                        executor.execute(DispatchRunnable(29, WeatherRepository, model))
                                                        val lastSearchLocation = data.location?.name
                                                        prefs.editor.putString("KEY_LAST_SEARCH_LOCATION", lastSearchLocation)
                                                        prefs.editor.apply()
                                                        val currentTimeMillis = System.currentTimeMillis()
                                                        // This timestamp is the value that the threshold
                                                        // check reads on the next request.
                                                        prefs.editor.putLong("KEY_LAST_REQUEST_TIME", currentTimeMillis)
                                                        prefs.editor.apply()
                                                        // The listener is called on the UI thread.
                                                        baseActivity.runOnUiThread(
                                                            // WeatherFindRunnable takes the other BaseActivity; with keepDialog true it only notifies.
                                                            Runnable { weatherFindListener.onWeatherFound(model) }
                                                        )
                                                        // Stops the scan so that only the first matching day
                                                        // produces a model.
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            })
                        // Dropping the observer right after starting the fetch makes the observer
                        // run once, so a row inserted by this fetch cannot start another fetch.
                        data.removeObservers(baseActivity)
                    } else {
                        // The cache branch uses the first row and pushes its report back into the
                        // singleton, so onWeatherFound copies the same report back into the model.
                        val model = weatherModelList!![0]
                        WeatherReportData.getInstance().weatherData = model.weatherData
                        baseActivity.runOnUiThread(
                            Runnable { weatherFindListener.onWeatherFound(model) }
                        )
                        data.removeObservers(baseActivity)
                    }
                }
            }
        } else {
            Toast.makeText(this@WeatherBaseActivity,resources.getString(R.string.check_internet_connections),Toast.LENGTH_LONG).show()
        }


    }


    /**
     * Does nothing if a dialog already exists or the activity is null; otherwise it builds a
     * non-cancelable dialog with the view_progress_dialog layout and prints any exception.
     */
    fun showProgressDialog(activity : Activity?) {
        if (progressDialog != null)
            return
        if (activity == null)
            return
        else {
            try {
                progressDialog = Dialog(activity, R.style.TransDialog)
                progressDialog?.setContentView(R.layout.view_progress_dialog)
                progressDialog?.setCancelable(false)
                progressDialog?.show()
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }


    /**
     * Shows a short toast from this activity's context.
     */
    fun showToast(msg:String){
        Toast.makeText(this@WeatherBaseActivity,msg,Toast.LENGTH_SHORT).show()
    }

}
