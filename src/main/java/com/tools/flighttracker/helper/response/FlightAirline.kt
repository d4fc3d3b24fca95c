/*
 * Holds the airline part of a Data entry. The keys "name", "iata" and "icao" are read into
 * airlineName, iataCode and icaoCode, and missing keys stay null.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FlightAirline : Serializable {
    @SerializedName("name")
    @Expose
    var airlineName: String? = null

    @SerializedName("iata")
    @Expose
    var iataCode: String? = null

    @SerializedName("icao")
    @Expose
    var icaoCode: String? = null

    @SerializedName("callsign")
    @Expose
    var callsign: String? = null
}
