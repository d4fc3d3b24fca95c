package com.tools.weather.listener

/**
 * The answer to a city lookup: the cities found, or a failure. (The handler's WeatherApiCallback.)
 */
interface CityFoundData {
    fun onFailure()

    fun onCityFound(data: ArrayList<*>?)
}
