/*
 * Gson maps a weather reply onto these fields by the keys named in SerializedName; message and
 * data may be absent.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class WeatherReportResponse(
    @SerializedName(value = "message") val message: String?,
    @SerializedName(value = "status") val status: Int,
    @SerializedName(value = "threshold") val threshold: Long,
    @SerializedName(value = "data") val data: WeatherData?,
)
