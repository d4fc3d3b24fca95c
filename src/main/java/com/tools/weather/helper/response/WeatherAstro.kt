package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents astronomical data for a given location, such as sunrise, sunset,
 * moonrise, moonset, moon phase, moon illumination, and whether the moon and sun
 * are currently up.
 *
 * This data class is used for parsing weather API responses.
 *
 * @property sunrise The time of sunrise in a formatted string.
 * @property sunset The time of sunset in a formatted string.
 * @property moonrise The time of moonrise in a formatted string.
 * @property moonset The time of moonset in a formatted string.
 * @property moon_phase The current phase of the moon.
 * @property moon_illumination The percentage of the moon that is illuminated.
 * @property is_moon_up Whether the moon is currently above the horizon (1 for true, 0 for false).
 * @property is_sun_up Whether the sun is currently above the horizon (1 for true, 0 for false).
 */
data class WeatherAstro(
    @SerializedName("sunrise")
    val sunrise: String? = null,
    @SerializedName("sunset")
    val sunset: String? = null,
    @SerializedName("moonrise")
    val moonrise: String? = null,
    @SerializedName("moonset")
    val moonset: String? = null,
    @SerializedName("moon_phase")
    val moon_phase: String? = null,
    @SerializedName("moon_illumination")
    val moon_illumination: String? = null,
    @SerializedName("is_moon_up")
    val is_moon_up: Int = 0,
    @SerializedName("is_sun_up")
    val is_sun_up: Int = 0
) : Serializable
