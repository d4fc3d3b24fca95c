/*
 * One city match from the search response, passed in a list to onCityFound. Missing keys leave id,
 * lat and lon at zero and the strings null.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class CityData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lon")
    val lon: Double = 0.0,
    @SerializedName("url")
    val url: String? = null
)
