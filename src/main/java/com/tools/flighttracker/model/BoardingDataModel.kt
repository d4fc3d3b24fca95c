/*
 * Boarding pass stored by Room and read by Gson. The row key is generated, and createdAt drives
 * newest-first listing. The JSON names on some fields differ from the property names.
 */
package com.tools.flighttracker.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class BoardingDataModel : Serializable {
    /**
     * Leaving this at 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId : Int = 0
    /**
     * Defaults to 0, so the caller must set it for ordering by createdAt DESC to work.
     */
    @JvmField var createdAt : Long = 0

    // boarding pass details
    @SerializedName("pnr")
    @Expose
    var pnr: String? = null
    @SerializedName("passenger")
    @Expose
    var passenger: String? = null
    @SerializedName("date")
    @Expose
    var date: String? = null
    @SerializedName("airline_name")
    @Expose
    var airlineName: String? = null
    @SerializedName("airline_iata")
    @Expose
    var airlineIata: String? = null
    /**
     * These six fields have no JSON annotations, and reading any of them before it is assigned
     * throws.
     */
    lateinit var origin: String
    lateinit var destination: String
    lateinit var departureTime: String
    lateinit var arrivalTime: String
    lateinit var gate: String
    lateinit var terminal: String
    @SerializedName("flight_number")
    @Expose
    var flightNumber: String? = null
    @SerializedName("sequence_number")
    @Expose
    var sequenceNumber: String? = null
    @SerializedName("seat_number")
    @Expose
    var seatNumber: String? = null
    @SerializedName("compartment_code")
    @Expose
    var compartmentCode: String? = null
}
