/*
 * Holds one airport record decoded by Gson, with each JSON key mapped to a nullable property, such
 * as airportId from "id". Keys that are absent leave their properties null. It is the element type
 * of AirportsResponse.data and is Serializable.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AirportData:Serializable {
    @SerializedName("id")
    @Expose
    var airportId: String? = null

    /**
     * Kept as raw text, since nothing here parses the offset.
     */
    @SerializedName("gmt")
    @Expose
    var gmt: String? = null

    @SerializedName("iata_code")
    @Expose
    var iataCode: String? = null

    @SerializedName("city_iata_code")
    @Expose
    var cityIataCode: String? = null

    @SerializedName("icao_code")
    @Expose
    var icaoCode: String? = null

    @SerializedName("country_iso2")
    @Expose
    var countryIso2: String? = null

    /**
     * Coordinates arrive here as Strings, unlike the Double fields of FlightLive, so they must be
     * converted before any arithmetic.
     */
    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null

    @SerializedName("airport_name")
    @Expose
    var airportName: String? = null

    @SerializedName("country_name")
    @Expose
    var countryName: String? = null

    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("timezone")
    @Expose
    var timezone: String? = null

    @SerializedName("city_id")
    @Expose
    var cityId: String? = null

    @SerializedName("city_name")
    @Expose
    var cityName: String? = null

    @SerializedName("country_flag")
    @Expose
    var countryFlag: String? = null
}
