package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The summary of one forecast day. */
data class WeatherDay(
    @SerializedName("maxtemp_c")
    val maxtempC: Double? = null,
    @SerializedName("mintemp_c")
    val mintempC: Double? = null,
    @SerializedName("totalprecip_in")
    val totalprecipIn: Double? = null,
    @SerializedName("daily_chance_of_rain")
    val dailyChanceOfRain: Int? = null
) : Serializable
