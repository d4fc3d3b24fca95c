/*
 * Maps one row of the FlightDataModel table, with separate history and favourite flags so one row
 * can serve both lists. The unique index keeps one row per flight_iata value, so saving the same
 * flight again conflicts with the stored row; SQLite still lets several rows hold null there.
 * Stored members are public fields under snake_case column names, and queries must use those
 * names.
 */
package com.tools.flighttracker.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * A searched or favourite flight; the Java DAO pieces read and write these members as fields.
 */
@Entity(indices = [Index(value = ["flight_iata"], unique = true)])
class FlightDataModel : Serializable {
    /**
     * An id of 0 lets Room have SQLite assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Int = 0
    @ColumnInfo(name = "created_at")
    @JvmField var createdAt: Long = 0
    @ColumnInfo(name = "flight_iata")
    @JvmField var flightIataCode: String? = null
    @ColumnInfo(name = "flight_number")
    @JvmField var flightNumber: String? = null
    @ColumnInfo(name = "airline_name")
    @JvmField var airlineName: String? = null
    @ColumnInfo(name = "airline_iata")
    @JvmField var airlineIataCode: String? = null
    @ColumnInfo(name = "departure_airport")
    @JvmField var departureAirport: String? = null
    @ColumnInfo(name = "departure_iata")
    @JvmField var departureIataCode: String? = null
    @ColumnInfo(name = "departure_terminal")
    @JvmField var departureTerminal: String? = null
    @ColumnInfo(name = "departure_time")
    @JvmField var departureTime: String? = null
    @ColumnInfo(name = "arrival_airport")
    @JvmField var arrivalAirport: String? = null
    @ColumnInfo(name = "arrival_iata")
    @JvmField var arrivalIataCode: String? = null
    @ColumnInfo(name = "arrival_terminal")
    @JvmField var arrivalTerminal: String? = null
    @ColumnInfo(name = "arrival_time")
    @JvmField var arrivalTime: String? = null
    @ColumnInfo(name = "is_favourite")
    @JvmField var isFavourite: Boolean = false
    @ColumnInfo(name = "is_history")
    @JvmField var isHistory: Boolean = false

    // Screen state only, not stored.
    @Ignore var arrivalGate: String? = null
    /**
     * Like arrivalGate, these are back at their defaults on a row read from the database, though
     * Java serialization still carries them.
     */
    @Ignore var isSelected: Boolean = false
    @Ignore var deviceVersion: String? = null
}
