/*
 * Callback handed a built WeatherModel, which may be null, once weather is found.
 */
package com.tools.weather.listener

import com.tools.weather.model.WeatherModel

interface OnWeatherFindListener {
    fun onWeatherFound(model: WeatherModel?)
}
