/*
 * Wraps the "data" array of an airport list response, and data is null when that key is absent.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AirportsResponse(
        @SerializedName("data")
        @Expose
        val data : List<AirportData>? = null
):Serializable
