/*
 * Holds a single Retrofit ApiService, built on first access under a lock so that concurrent first
 * callers share one instance. The base URL comes from the weather.api.url system property, with a
 * fixed default. Requests go through an OkHttp client with timeouts from Utils and retries on
 * connection failure, and JSON bodies are converted with Gson.
 */
package com.tools.weather.helper.controller

import com.tools.weather.utils.Utils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {

    val service: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        createService()
    }

    private fun createService(): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("weather.api.url", "https://api.example/"))

        val httpClient =
            OkHttpClient.Builder()
                .connectTimeout(Utils.RETRY_DELAY_MS, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(Utils.CACHE_EXPIRY_MS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)

        // The custom client must be attached before build(); otherwise Retrofit creates a default
        // OkHttpClient.
        retrofit.client(httpClient.build())
        val finalRetrofit =
            retrofit.addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        return finalRetrofit
    }


}
