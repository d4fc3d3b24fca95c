/*
 * Maps one followed flight per row. It holds fuller details than FlightDataModel: cities,
 * departure gate, arrival baggage, and total time and distance. The unique index on
 * flight_iata_number keeps one row per flight, so following the same flight again conflicts with
 * the stored row, while null values may repeat.
 */
package com.tools.flighttracker.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * A flight the user follows (widget and my-flights list). The Java DAO reads and writes these
 * members as fields.
 */
@Entity(indices = [Index(value = ["flight_iata_number"], unique = true)])
class MyFlightDataModel : Serializable {
    /**
     * Left at 0 so that Room has SQLite assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Int = 0
    @ColumnInfo(name = "created_at")
    @JvmField var createdAt: Long = 0
    @ColumnInfo(name = "flight_iata_number")
    @JvmField var flightIataNumber: String? = null
    @ColumnInfo(name = "flight_number")
    @JvmField var flightNumber: String? = null
    @ColumnInfo(name = "airline_name")
    @JvmField var airlineName: String? = null
    @ColumnInfo(name = "airline_iata")
    @JvmField var airlineIata: String? = null
    @ColumnInfo(name = "departure_airport")
    @JvmField var departureAirport: String? = null
    @ColumnInfo(name = "departure_iata")
    @JvmField var departureIata: String? = null
    @ColumnInfo(name = "departure_city")
    @JvmField var departureCity: String? = null
    @ColumnInfo(name = "departure_terminal")
    @JvmField var departureTerminal: String? = null
    @ColumnInfo(name = "departure_gate")
    @JvmField var departureGate: String? = null
    @ColumnInfo(name = "departure_time")
    @JvmField var departureTime: String? = null
    @ColumnInfo(name = "arrival_airport")
    @JvmField var arrivalAirport: String? = null
    @ColumnInfo(name = "arrival_iata")
    @JvmField var arrivalIata: String? = null
    @ColumnInfo(name = "arrival_city")
    @JvmField var arrivalCity: String? = null
    @ColumnInfo(name = "arrival_terminal")
    @JvmField var arrivalTerminal: String? = null
    @ColumnInfo(name = "arrival_baggage")
    @JvmField var arrivalBaggage: String? = null
    @ColumnInfo(name = "arrival_time")
    @JvmField var arrivalTime: String? = null
    /**
     * With no ColumnInfo, these two columns are named after the fields: totalTime and
     * totalDistance.
     */
    @JvmField var totalTime: String? = null
    @JvmField var totalDistance: String? = null
    /**
     * Defaults to false, so a followed flight is not a favourite until this is set.
     */
    @ColumnInfo(name = "is_favourite")
    @JvmField var isFavourite: Boolean = false
}
