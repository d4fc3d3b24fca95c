package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One hour of a forecast day; time is "yyyy-MM-dd HH:mm" local, timeEpoch in seconds. */
data class WeatherHour(
    @SerializedName("time_epoch")
    val timeEpoch: Long? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("temp_c")
    val tempC: Double? = null,
    @SerializedName("condition")
    val condition: WeatherCondition? = null
) : Serializable
