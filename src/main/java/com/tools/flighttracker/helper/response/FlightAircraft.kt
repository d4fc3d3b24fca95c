/*
 * Holds the aircraft part of a Data entry as nullable strings. The keys "iata" and "icao" land in
 * iataCode and icaoCode, and any missing key leaves its field null.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FlightAircraft : Serializable {
    @SerializedName("registration")
    @Expose
    var registration: String? = null

    @SerializedName("iata")
    @Expose
    var iataCode: String? = null

    @SerializedName("icao")
    @Expose
    var icaoCode: String? = null

    @SerializedName("icao24")
    @Expose
    var icao24: String? = null
}
