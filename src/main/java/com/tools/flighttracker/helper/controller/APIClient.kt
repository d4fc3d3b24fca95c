/*
 * Holds one Retrofit ApiService for the app, built on first request with Gson conversion and an
 * OkHttp client that retries failed connections.
 */
package com.tools.flighttracker.helper.controller

import com.tools.flighttracker.utils.Utils

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {

    /**
     * Public and exposed as a plain Java field, so code that assigns it changes what getService
     * returns.
     */
    @JvmField
    var service: ApiService? = null

    fun getService(): ApiService {
        if (service == null) {
            synchronized(APIClient::class.java) {
                // Checked again inside the lock so a caller that waited while another built the
                // service reuses that one.
                if (service == null) {
                    service = createService()
                }
            }
        }
        return service!!
    }

    /**
     * Base URL comes from the flight.api.url system property, else a fixed default; connect, write
     * and read timeouts come from Utils.REQUEST_TIMEOUT, UPDATE_INTERVAL and RETRY_DELAY, all read
     * as milliseconds.
     */
    fun createService(): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("flight.api.url", "https://api.example/engine/"))
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(Utils.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(Utils.UPDATE_INTERVAL, TimeUnit.MILLISECONDS)
                    .readTimeout(Utils.RETRY_DELAY.toLong(), TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(ApiService::class.java)
    }
}
