package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

/**
 * Represents the response structure for a weather city search API.
 *
 * This data class is used to parse the response from the weather API when searching
 * for cities by name. It includes the status of the response, a message, and a list
 * of city data objects.
 *
 * @property status The status of the API response, where 1 indicates success.
 * @property message A message from the API, such as "data found" or an error message.
 * @property data A list of [CityData] objects containing location details for each found city.
 */
data class WeatherCityResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("data")
    val data: ArrayList<CityData>? = null
)
