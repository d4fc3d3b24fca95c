/*
 * Listener that replaces the found model's weatherData with the shared report data, then calls the
 * callback with true.
 */
package com.tools.weather.base

import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.listener.OnWeatherFindListener
import com.tools.weather.model.WeatherModel

class WeatherFoundCallback(val callback: (Boolean) -> Unit) : OnWeatherFindListener {

    override fun onWeatherFound(weatherModel: WeatherModel?) {
        weatherModel?.weatherData = WeatherReportData.getInstance().weatherData
        callback(true)
    }
}
