/*
 * Holds the arrival side of a Data entry: airport identity, terminal, gate, baggage, delay and
 * several time strings. Gson decodes each of these and leaves it null when absent. It matches
 * FlightDeparture field for field except for baggage, which only arrival has.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FlightArrival : Serializable {
    @SerializedName("airport")
    @Expose
    var airportName: String? = null

    @SerializedName("timezone")
    @Expose
    var timezone: String? = null

    @SerializedName("iata")
    @Expose
    var iataCode: String? = null

    @SerializedName("icao")
    @Expose
    var icaoCode: String? = null

    @SerializedName("terminal")
    @Expose
    var terminal: String? = null

    @SerializedName("gate")
    @Expose
    var gate: String? = null

    @SerializedName("baggage")
    @Expose
    var baggage: String? = null

    /**
     * Delay is the only Int here, so a value that is not an integer fails the parse, and null
     * means the key was absent or null.
     */
    @SerializedName("delay")
    @Expose
    var delay: Int? = null

    @SerializedName("scheduled")
    @Expose
    var scheduled: String? = null

    @SerializedName("estimated")
    @Expose
    var estimated: String? = null

    @SerializedName("actual")
    @Expose
    var actual: String? = null

    @SerializedName("time")
    @Expose
    var time: String? = null

    @SerializedName("estimated_runway")
    @Expose
    var estimatedRunway: String? = null

    @SerializedName("actual_runway")
    @Expose
    var actualRunway: String? = null
}
