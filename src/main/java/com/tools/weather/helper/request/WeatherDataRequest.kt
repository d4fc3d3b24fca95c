/*
 * Wrapper whose data field carries the hex-encoded encrypted request.
 */
package com.tools.weather.helper.request

import com.google.gson.annotations.SerializedName

data class WeatherDataRequest (
    @SerializedName("data")
    var data : String? = null,
)
