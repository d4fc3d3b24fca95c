/*
 * A mutable snapshot of one location's weather, marked as a Room entity and Serializable. The
 * receiver fills its readings and keeps the full WeatherData alongside them.
 */
package com.tools.weather.model

import androidx.room.Entity
import androidx.room.TypeConverters

import com.tools.weather.helper.response.WeatherData

import java.io.Serializable

@Entity
@TypeConverters
class WeatherModel : Serializable {
    var sequence: Int = 0
    var timestamp: Long = 0
    var location: String? = null
    var temperature: Double? = null
    var maxTemperature: Double? = null
    var minTemperature: Double? = null
    var airQuality: Double? = null
    var weatherData: WeatherData? = null
}
