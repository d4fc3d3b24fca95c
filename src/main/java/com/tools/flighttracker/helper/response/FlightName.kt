/*
 * Holds the flight number part of a Data entry. The keys "iata" and "icao" are read into iataCode
 * and icaoCode, which are null when absent.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FlightName : Serializable {
    @SerializedName("number")
    @Expose
    var number: String? = null

    @SerializedName("iata")
    @Expose
    var iataCode: String? = null

    @SerializedName("icao")
    @Expose
    var icaoCode: String? = null
}
