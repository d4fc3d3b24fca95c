/*
 * Declares the two weather calls as a Retrofit interface. Each returns a Call that has not run
 * yet, so nothing is sent until the caller executes or enqueues it.
 */
package com.tools.weather.helper.controller

import com.tools.weather.helper.request.WeatherDataRequest
import com.tools.weather.helper.response.WeatherDataResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The weather endpoints: each posts the encrypted WeatherDataRequest envelope and decodes a
 * WeatherDataResponse; paths resolve against the base URL set in APIClient.
 */
interface ApiService {
    /**
     * The path has no leading slash, so it is appended to the base URL's path rather than
     * replacing it.
     */
    @POST("weatherapi/getcity")
    fun fetchCity(@Body request: WeatherDataRequest): Call<WeatherDataResponse>

    @POST("weatherapi/getweather")
    fun fetchWeatherReport(@Body request: WeatherDataRequest): Call<WeatherDataResponse>
}
