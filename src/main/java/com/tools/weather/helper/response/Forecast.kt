/*
 * Wraps the forecastday list; parseWeatherResponse treats a non-empty list as success.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Forecast(
    @SerializedName("forecastday")
    val forecastDays: ArrayList<ForecastDay>? = null
) : Serializable
