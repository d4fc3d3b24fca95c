/*
 * Runnable posted to the UI thread that passes a weather model to the listener, then dismisses the
 * activity's progress dialog when keepDialog is false.
 */
package com.tools.weather.base

import com.tools.weather.listener.OnWeatherFindListener
import com.tools.weather.model.WeatherModel

class WeatherFindRunnable(
    val listener: OnWeatherFindListener, val weatherModel: WeatherModel?,
    val keepDialog: Boolean, val activity: BaseActivity
) : Runnable {
    override fun run() {
        listener.onWeatherFound(weatherModel)
        if (!keepDialog) {
            activity.dismissDialog()
        }
    }
}
