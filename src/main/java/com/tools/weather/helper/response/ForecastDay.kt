package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents the forecast for a single day, including various weather details
 * such as date, day's weather summary, astrological data, and hourly forecasts.
 *
 * This data class is used for parsing weather forecast data from an API.
 *
 * @property date The date for which this forecast is provided.
 * @property date_epoch The UNIX timestamp representing the date.
 * @property day The [WeatherDay] object containing the forecast details for the day.
 * @property weatherAstro The [WeatherAstro] object containing astronomical details for the day.
 * @property hours A list of [WeatherHour] objects representing hourly weather details.
 */
data class ForecastDay(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("date_epoch")
    val date_epoch: Long = 0,
    @SerializedName("day")
    val day: WeatherDay? = null,
    @SerializedName("astro")
    val weatherAstro: WeatherAstro? = null,
    @SerializedName("hour")
    val hours: ArrayList<WeatherHour>? = null
) : Serializable
