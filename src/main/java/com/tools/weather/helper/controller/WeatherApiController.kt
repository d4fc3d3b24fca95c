/*
 * Runs a two-step weather lookup. callCityApi encrypts a city request and sends it through
 * NetworkHelper with code 101. The controller registers itself as the OnNetworkListener, so each
 * reply returns through onResult or onError. A 101 reply is decrypted and parsed into city data,
 * and the first entry's name seeds a weather request that a fresh controller sends with code 102.
 * A 102 reply is decrypted and passed to parseWeatherResponse, which reports to responseListener,
 * while network errors and decrypt or parse exceptions end in responseListener.onStart().
 */
package com.tools.weather.helper.controller

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.helper.encryption.WeatherDataHandler
import com.tools.weather.helper.request.WeatherCityRequest
import com.tools.weather.helper.request.WeatherDataRequest
import com.tools.weather.helper.response.CityData
import com.tools.weather.helper.response.WeatherDataResponse
import com.tools.weather.listener.CityFoundData
import com.tools.weather.listener.OnNetworkListener
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call

/**
 * Holds the context and the listener that receives every outcome; both are passed unchanged to the
 * follow-up controller built for the weather call.
 */
class WeatherApiController(val context: Context, val responseListener: WeatherResponseListener) : OnNetworkListener {

    /**
     * A network failure for either request code reports through onStart, the same callback used
     * below for decrypt or parse failures.
     */
    override fun onError() {
        Log.e("WeatherApiController", "onError: ")
        responseListener.onStart()
    }

    override fun onResult(localRequestCode: Int, response: Any?) {
        // Codes other than 101 and 102 do nothing, and inside each branch a response that is not a
        // WeatherDataResponse is ignored.
        when (localRequestCode) {
            // request code used by callCityApi
            101 -> {
                // Decrypting and parsing run in a new scope on the IO dispatcher, so onResult
                // returns before this work finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    if (response is WeatherDataResponse) {
                        Log.e("WeatherApiController", " parseWeatherData CALLING_API_CITY ${response.data}")
                        val handler = WeatherDataHandler(context)
                        val cityFoundData = object : CityFoundData {
                            override fun onFailure() {
                                responseListener.onStart()
                            }

                            override fun onCityFound(data: ArrayList<*>?) {

                                // Only the first city is used; a null list gives cityName the text
                                // "null", because toString is applied to a null name.
                                val cityName = (data?.get(0) as CityData?)?.name.toString()
                                Log.e("WeatherApiController", " city name $cityName")
                                // The weather request is sent only when a network is available;
                                // otherwise a long toast asks the user to check the connection and
                                // the listener gets no callback.
                                if (Utils.isNetworkAvailable(context)) {
                                    val weatherCityRequest = WeatherCityRequest(context, cityName)
                                    // A new controller with the same context and listener sends
                                    // the request, and its own onResult handles the 102 reply.
                                    WeatherApiController(context, responseListener).callWeatherReportApi(weatherCityRequest)
                                } else {
                                    Toast.makeText(
                                        context,
                                        context.resources.getString(R.string.check_internet_connections),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }

                        }
                        Log.d("WeatherDataHandler", "parseWeatherCityData: ${response.data}")
                        println("WeatherDataHandler.parseWeatherData ${response.data}")
                        try {
                            // The payload is decrypted with the handler's crypt and read as UTF-8
                            // text; an exception here or in parseCityResponse goes to onFailure.
                            val decrypted = String(handler.crypt.decrypt(response.data), Charsets.UTF_8)
                            Log.d("WeatherDataHandler", "parseWeatherCityData: decrypt $decrypted")
                            handler.parseCityResponse(decrypted, cityFoundData)
                        } catch (e: Exception) {
                            cityFoundData.onFailure()
                            e.printStackTrace()
                        }
                    }
                }

            }

            // request code used by callWeatherReportApi
            102 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    if (response is WeatherDataResponse) {
                        Log.e("WeatherApiController", " parseWeatherData CALLING_API_WEATHER ${response.data}")
                        val handler = WeatherDataHandler(context)
                        Log.d("WeatherDataHandler", "parseWeatherReportData: ${response.data}")
                        try {
                            // Same decrypt step as the city branch, but a failure here calls
                            // onStart directly because there is no intermediate callback object.
                            val decrypted = String(handler.crypt.decrypt(response.data), Charsets.UTF_8)
                            Log.d("WeatherDataHandler", "parseWeatherReportData: decrypt $decrypted")
                            handler.parseWeatherResponse(decrypted, responseListener)
                        } catch (e: Exception) {
                            responseListener.onStart()
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }

    /**
     * [callCityApi] method call the get city api
     */
    fun callCityApi(reqModel: WeatherCityRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            val weatherDataRequest = WeatherDataRequest()
            // The plain request model is encrypted into the outgoing body before the Retrofit call
            // is built; code 101 routes the reply to city parsing in onResult.
            WeatherDataHandler.encryptRequestData(weatherDataRequest, reqModel)
            val call: Call<WeatherDataResponse> = APIClient.service.fetchCity(weatherDataRequest)
            NetworkHelper.makeAPICall(context, call, this@WeatherApiController, 101)
        }
    }

    /**
     * [callWeatherReportApi] method call the get weather report api
     */
    fun callWeatherReportApi(reqModel: WeatherCityRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            val weatherDataRequest = WeatherDataRequest()
            WeatherDataHandler.encryptRequestData(weatherDataRequest, reqModel)
            val call: Call<WeatherDataResponse> = APIClient.service.fetchWeatherReport(weatherDataRequest)
            // Code 102 routes the reply to weather-report parsing in onResult.
            NetworkHelper.makeAPICall(context, call, this@WeatherApiController, 102)
        }
    }


}
