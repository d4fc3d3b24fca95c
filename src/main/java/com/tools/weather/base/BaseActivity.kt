/*
 * Base activity that gives subclasses keyboard toggling, toasts, AHandler banner views and ad
 * display, plus a shared progress dialog slot. requestForWeather logs an analytics event and then,
 * if the network is up, observes the stored weather rows for the city with a LocationCheckLambda.
 * That lambda either serves the first cached row, when the last request falls within the stored
 * threshold, or fetches fresh weather. Either way, the result reaches the caller's callback
 * through WeatherFindRunnable and WeatherFoundCallback. Offline, it only shows a toast.
 */
package com.tools.weather.base

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.appsrc.LanguageBaseActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import engine.app.adshandler.AHandler
import engine.app.analytics.logAnalyticsEvent

/**
 * @purpose Common activity for all derived activiites
 */

abstract class BaseActivity : LanguageBaseActivity() {

    /**
     * Shared by subclasses; WeatherFindRunnable dismisses it through dismissDialog when keepDialog
     * is false.
     */
    var progressDialog: Dialog? = null

    /**
     * Hides the soft keyboard for the given view
     */
    open fun hideKeyBoard(view: View?) {
        // With no view there is no window token to use, so nothing happens.
        if (view == null) return
        val imm = getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun showKeyBoard(view: View?) {
        // A null view is ignored, as in hideKeyBoard.
        if (view == null) return
        val imm = getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }



    fun loadBannerHeader(ads_name: String): View {
        val adsView = AHandler.getInstance().getBannerHeader(this, ads_name)
        return adsView
    }

    fun loadBannerRectangle(ads_name: String?): View {
        val adsView = AHandler.getInstance().getBannerRectangle(this, ads_name)
        return adsView
    }

    fun dismissDialog() {
        try {
            // Any exception from dismiss is printed rather than thrown.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset even when dismiss failed, so later calls do nothing.
        progressDialog = null
    }

    fun requestForWeather(cityName: String, callback: (Boolean) -> Unit) {

        // The event name embeds the city, e.g. "Paris" gives WEATHER_DEFAULT_COUNTRY_Paris.
        logAnalyticsEvent(
            this,
            "WEATHER_DEFAULT_COUNTRY_$cityName"
        )

        // Turns a found weather model into callback(true).
        val weatherFoundCallback = WeatherFoundCallback(callback)
        if (Utils.isNetworkAvailable(this)) {
            val repository = WeatherRepository(this)
            val prefs = Prefs(this)
            val weatherModelLiveData =
                repository.database?.getDao()?.observeWeatherByLocation(cityName)
            // Null when the repository has no database; then no observer is added and the callback
            // is not called.
            if (weatherModelLiveData != null) {
                // The lambda calls removeObservers for this activity after handling its first
                // emission, so it reacts only once.
                weatherModelLiveData.observe(
                    this,
                    Observer(
                        LocationCheckLambda(
                            this, prefs,
                            this, cityName,
                            weatherModelLiveData, weatherFoundCallback, repository
                        )
                    )
                )
            }
        } else {
            // The offline path shows only this toast; the callback is not called.
            Toast.makeText(
                this,
                resources.getString(R.string.check_internet_connections),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun showAd(ads_name: String?, showAdsFrom: String?) {
        AHandler.getInstance()
            .updateAdsNameByWaterfallSequence(
                this,
                ads_name,
                showAdsFrom
            )
    }
}
