/*
 * Runs a Retrofit call asynchronously and reports the outcome to a WeatherApiController. A
 * successful HTTP response delivers its body through onResult, tagged with the caller's
 * requestCode. Missing connectivity, a transport failure and a non-2xx status each end in onError
 * with no further detail. Connectivity is checked first, and without a listener the call is never
 * enqueued.
 */
package com.tools.weather.helper.controller

import android.content.Context
import com.google.gson.Gson
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.helper.response.ErrorResponse
import com.tools.weather.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NetworkHelper {

    fun makeAPICall(
        context: Context,
        requestCall: Call<*>,
        listener: WeatherApiController?,
        requestCode: Int
    ) {
        // With no network the call is never enqueued. If a listener is present, it gets onError
        // synchronously on the calling thread.
        if (!Utils.isNetworkAvailable(context)) {
            if (listener != null) {
                context.resources.getString(R.string.check_internet_connections)
                listener.onError()
            }
            return
        }

        // A null listener means no one can receive the outcome, so the request is skipped instead
        // of being sent.
        if (listener == null) return

        // The wildcard call is cast to Call<Any> so that one Callback handles every response type;
        // the body is passed on untyped.
        @Suppress("UNCHECKED_CAST")
        (requestCall as Call<Any>).enqueue(object : Callback<Any> {

            // Reached for transport problems such as timeouts or unreachable hosts. HTTP error
            // statuses arrive in onResponse instead.
            override fun onFailure(call: Call<Any>, throwable: Throwable) {


                throwable.message
                listener.onError()

            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {

                // isSuccessful covers codes 200 to 299. The body can still be null, for example on
                // a 204, and is passed to onResult as it is.
                if (response.isSuccessful) {
                    val statusCode = response.code()

                    val responseData = response.body()
                    listener.onResult(requestCode, responseData)
                } else {

                    // A failure while reading or parsing the error body is printed and swallowed,
                    // so onError below still runs.
                    try {
                        val errorData = Gson().fromJson(
                            response.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val statusCode = response.code()

                    listener.onError()
                }
            }
        })


    }

}
