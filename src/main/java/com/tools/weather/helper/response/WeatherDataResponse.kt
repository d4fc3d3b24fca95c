package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

/**
 * The weather server's envelope: "data" is the hex ciphertext of the answer JSON.
 */
data class WeatherDataResponse(
    @SerializedName("data")
    val data: String? = null
)
