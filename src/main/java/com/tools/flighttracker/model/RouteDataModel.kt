/*
 * Holds one route per row, keyed by the unique depIataArrIata, with each end's airport, IATA,
 * city, country ISO2 code and flag stored as text.
 */
package com.tools.flighttracker.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * A searched or favourite route; depIataArrIata is "<DEP>_<ARR>". The Java DAO reads and writes
 * these members as fields.
 */
@Entity(indices = [Index(value = ["depIata_arrIata"], unique = true)])
class RouteDataModel : Serializable {
    /**
     * Left at 0 so that Room has SQLite assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Int = 0
    @ColumnInfo(name = "created_at")
    @JvmField var createdAt: Long = 0
    /**
     * Direction counts: "JFK_LHR" and "LHR_JFK" are two rows. Saving the same key twice conflicts,
     * while null keys may repeat. The column name is depIata_arrIata, not the field name.
     */
    @ColumnInfo(name = "depIata_arrIata")
    @JvmField var depIataArrIata: String? = null
    @ColumnInfo(name = "departure_airport")
    @JvmField var departureAirport: String? = null
    @ColumnInfo(name = "departure_iata")
    @JvmField var departureIata: String? = null
    @ColumnInfo(name = "departure_city_name")
    @JvmField var departureCityName: String? = null
    @ColumnInfo(name = "departure_country_iso2")
    @JvmField var departureCountryIso2: String? = null
    @ColumnInfo(name = "departure_country_flag")
    @JvmField var departureCountryFlag: String? = null
    @ColumnInfo(name = "arrival_airport")
    @JvmField var arrivalAirport: String? = null
    @ColumnInfo(name = "arrival_iata")
    @JvmField var arrivalIata: String? = null
    @ColumnInfo(name = "arrival_city_name")
    @JvmField var arrivalCityName: String? = null
    @ColumnInfo(name = "arrival_country_iso2")
    @JvmField var arrivalCountryIso2: String? = null
    @ColumnInfo(name = "arrival_country_flag")
    @JvmField var arrivalCountryFlag: String? = null
    /**
     * Room stores this as the integer 0 or 1.
     */
    @ColumnInfo(name = "is_favourite")
    @JvmField var isFavourite: Boolean = false
}
