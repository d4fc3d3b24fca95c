package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents the weather condition information, including a descriptive text,
 * an icon representing the weather condition, and a code specific to the weather condition.
 *
 * @property text A description of the current weather condition.
 * @property icon An icon that visually represents the current weather condition.
 * @property code A code representing the weather condition in the API's system.
 */
data class WeatherCondition(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("code")
    val code: Int = 0
) : Serializable
