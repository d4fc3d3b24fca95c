/*
 * Holds one airline record decoded by Gson. Each JSON key is mapped to a renamed nullable property
 * through @SerializedName, so a key missing from the JSON leaves its property null.
 * AirlinesResponse carries a list of these, and because the class is Serializable, an instance can
 * be written whole with Java serialization.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AirlineData:Serializable {
    @SerializedName("id")
    @Expose
    var airlineRecordId: String? = null

    @SerializedName("fleet_average_age")
    @Expose
    var fleetAverageAge: String? = null

    /**
     * This is kept apart from airlineRecordId, which is read from "id" rather than "airline_id".
     */
    @SerializedName("airline_id")
    @Expose
    var airlineRefId:String? = null

    @SerializedName("callsign")
    @Expose
    var callsign: String? = null

    @SerializedName("hub_code")
    @Expose
    var hubCode: String? = null

    @SerializedName("iata_code")
    @Expose
    var iataCode: String? = null

    @SerializedName("icao_code")
    @Expose
    var icaoCode: String? = null

    @SerializedName("country_iso2")
    @Expose
    var countryIso2: String? = null

    /**
     * This field and iataPrefixAccounting are Int, unlike the other fields, so a value that is not
     * a whole number makes the parse fail.
     */
    @SerializedName("date_founded")
    @Expose
    var dateFounded: Int? = null

    @SerializedName("iata_prefix_accounting")
    @Expose
    var iataPrefixAccounting: Int? = null

    @SerializedName("airline_name")
    @Expose
    var airlineName: String? = null

    @SerializedName("country_name")
    @Expose
    var countryName: String? = null

    @SerializedName("fleet_size")
    @Expose
    var fleetSize: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null
}
