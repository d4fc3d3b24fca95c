/*
 * Holds pollutant readings that Gson fills by the listed JSON keys. Any key missing from the
 * response leaves its field at 0.0, and Serializable allows Java serialization.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AirQuality(
    @SerializedName("co")
    val co: Double = 0.0,
    @SerializedName("no2")
    val no2: Double = 0.0,
    @SerializedName("o3")
    val o3: Double = 0.0,
    @SerializedName("so2")
    val so2: Double = 0.0,
    @SerializedName("pm2_5")
    val pm25: Double = 0.0,
    @SerializedName("pm10")
    val pm10: Double = 0.0
) : Serializable
