/*
 * Holds one airport as Gson parses it from JSON and Room stores it, and can be passed between
 * components as Serializable. Each @SerializedName maps a snake_case JSON key onto its property.
 */
package com.tools.flighttracker.model

import androidx.room.Entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity
class AirportDataModel : Serializable {
    @JvmField var airportId: Int = 0

    @SerializedName("airport_iata")
    @Expose
    var airportIata: String? = null

    @SerializedName("city_iata_code")
    @Expose
    var cityIataCode: String? = null

    @SerializedName("icao_code")
    @Expose
    var icaoCode: String? = null

    @SerializedName("country_iso2")
    @Expose
    var countryIso2: String? = null

    @SerializedName("airport_name")
    @Expose
    var airportName: String? = null

    @SerializedName("country_name")
    @Expose
    var countryName: String? = null

    @SerializedName("city_name")
    @Expose
    var cityName: String? = null

    @SerializedName("country_flag")
    @Expose
    var countryFlag: String? = null

    @SerializedName("timezone")
    @Expose
    var timezone: String? = null

    @SerializedName("gmt")
    @Expose
    var gmt: String? = null


    @JvmField var favorite: Boolean = false
    @JvmField var timestamp: Long = 0
}
