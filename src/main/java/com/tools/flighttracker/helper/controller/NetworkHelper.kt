/*
 * Sends a Retrofit call asynchronously and reports the outcome to a FlightApiController, tagging
 * every callback with the caller's requestId so one controller can tell its requests apart.
 * Failures reach onNetworkFailure with a code: -3 when Utils reports no network, -1 when the call
 * fails without a response, or the HTTP status of an unsuccessful response. Successful responses
 * reach onNetworkResponse with their status and body.
 */
package com.tools.flighttracker.helper.controller

import android.content.Context
import com.google.gson.Gson
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.ErrorResponse
import com.tools.flighttracker.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NetworkHelper {

    fun makeAPICall(context: Context, requestCall: Call<*>, controller: FlightApiController?,requestId:Int) {

        if (!Utils.isNetworkAvailable(context)) {
            if (controller != null) {
                val error = context.resources.getString(R.string.check_internet_connections)
                // -3: no internet connection
                controller.onNetworkFailure(-3, requestId)
            }
            return
        }

        // With no controller there is nothing to report to, so the call is never enqueued; the
        // offline check above runs first either way.
        if (controller == null) return

        // The unchecked cast lets one callback serve any response type, so the body reaches the
        // controller as Any.
        @Suppress("UNCHECKED_CAST")
        (requestCall as Call<Any>).enqueue(object : Callback<Any> {
            val listener = controller!!
            val errorType = ErrorResponse::class.java

            override fun onFailure(call: Call<Any>, t: Throwable) {
               // -1: request failed without a response
               listener.onNetworkFailure(-1,requestId)
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val isSuccess = response.isSuccessful
                if (isSuccess) {
                    listener.onNetworkResponse(response.code(),requestId,response.body())
                } else {
                    // The error body is parsed inside try, so a missing or malformed body is only
                    // printed and the HTTP code still reaches onNetworkFailure.
                    try{
                        val gson = Gson()
                        gson.fromJson(
                            response.errorBody()?.string(), errorType
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    listener.onNetworkFailure(response.code(),requestId)
                }
            }
        })
    }
}
