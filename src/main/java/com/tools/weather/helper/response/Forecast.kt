package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

/**
 * This is null when the key is absent. The weather parser reads its size.
 */
data class Forecast(
    @SerializedName("forecastday")
    val forecastday: ArrayList<ForecastDay>? = null
)
