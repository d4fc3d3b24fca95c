/*
 * Models one flight entry from NumberDatas.data as date and status strings plus nested departure,
 * arrival, airline, flight, aircraft and live objects. Gson fills each part from its own key and
 * leaves it null when absent.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Data : Serializable {
    @SerializedName("flight_date")
    @Expose
    var flightDate: String? = null

    @SerializedName("flight_status")
    @Expose
    var flightStatus: String? = null

    /**
     * Every nested type is Serializable too, so serializing a Data writes the whole tree.
     */
    @SerializedName("departure")
    @Expose
    var departure: FlightDeparture? = null

    @SerializedName("arrival")
    @Expose
    var arrival: FlightArrival? = null

    @SerializedName("airline")
    @Expose
    var airline: FlightAirline? = null

    @SerializedName("flight")
    @Expose
    var flight: FlightName? = null

    @SerializedName("aircraft")
    @Expose
    var aircraft: FlightAircraft? = null

    @SerializedName("live")
    @Expose
    var live: FlightLive? = null
}
