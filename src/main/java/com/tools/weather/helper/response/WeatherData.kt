package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One weather report: the place, the conditions now and the forecast days. Also stored by Room as
 * JSON text in WeatherModel.
 */
data class WeatherData(
    @SerializedName("location")
    val location: WeatherLocation? = null,
    @SerializedName("current")
    val current: WeatherCurrent? = null,
    @SerializedName("forecast")
    val forecast: Forecast? = null
) : Serializable

/** The place a report is for; localtime is "yyyy-MM-dd HH:mm" in the place's own time. */
data class WeatherLocation(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("tz_id")
    val tzId: String? = null,
    @SerializedName("localtime")
    val localtime: String? = null
) : Serializable

/** The conditions at the time of the report. */
data class WeatherCurrent(
    @SerializedName("temp_c")
    val tempC: Double? = null,
    @SerializedName("feelslike_c")
    val feelslikeC: Double? = null,
    @SerializedName("humidity")
    val humidity: Int? = null,
    @SerializedName("cloud")
    val cloud: Int? = null,
    @SerializedName("vis_km")
    val visKm: Double? = null,
    @SerializedName("wind_kph")
    val windKph: Double? = null,
    @SerializedName("wind_degree")
    val windDegree: Int? = null,
    @SerializedName("wind_dir")
    val windDir: String? = null,
    @SerializedName("pressure_mb")
    val pressureMb: Double? = null,
    @SerializedName("gust_kph")
    val gustKph: Double? = null,
    @SerializedName("condition")
    val condition: WeatherCondition? = null,
    @SerializedName("air_quality")
    val airQuality: AirQuality? = null
) : Serializable
