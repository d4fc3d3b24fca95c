/*
 * Retrofit declaration of four POST endpoints under liveflightsapi; each sends a FlightDataRequest
 * as the request body, serialized by the Gson converter set in APIClient, and returns an unstarted
 * Call<FlightDataResponse>, which the caller runs with execute or enqueue.
 */
package com.tools.flighttracker.helper.controller

import com.tools.flighttracker.helper.request.FlightDataRequest
import com.tools.flighttracker.helper.response.FlightDataResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("liveflightsapi/getresource?")
    fun getResource(@Body request: FlightDataRequest): Call<FlightDataResponse>

    @POST("liveflightsapi/route?")
    fun getRoute(@Body request: FlightDataRequest): Call<FlightDataResponse>

    @POST("liveflightsapi/getflightdetails?")
    fun getFlightDetails(@Body request: FlightDataRequest): Call<FlightDataResponse>

    @POST("liveflightsapi/checkupdatekey?")
    fun checkUpdateKey(@Body request: FlightDataRequest): Call<FlightDataResponse>
}
