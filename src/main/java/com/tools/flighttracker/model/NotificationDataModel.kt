/*
 * Stores one row of reminder settings per flight, keyed by the unique flight_iata, so a flight has
 * at most one reminder row; null keys may still repeat. It pairs the scheduled times and time
 * zones as text with the alarm times as millis. Several column names differ from their field
 * names, so queries must use the names given in each ColumnInfo.
 */
package com.tools.flighttracker.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * A flight's reminder settings. departureReminderTime/arrivalReminderTime are the alarm times in
 * millis; departureReminder/arrivalReminder the chosen reminder option. The Java DAO reads and
 * writes these members as fields.
 */
@Entity(indices = [Index(value = ["flight_iata"], unique = true)])
class NotificationDataModel : Serializable {
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Int = 0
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
    /**
     * Nullable, so a row can be stored with no departure alarm time. Its column is
     * departure_time_long, not departure_time.
     */
    @ColumnInfo(name = "departure_time_long")
    @JvmField var departureReminderTime: Long? = null
    /**
     * The departure_time column holds the scheduled time as text, not the alarm millis.
     */
    @ColumnInfo(name = "departure_time")
    @JvmField var departureScheduled: String? = null
    @ColumnInfo(name = "departure_time_zone")
    @JvmField var departureTimezone: String? = null
    @ColumnInfo(name = "arrival_airport")
    @JvmField var arrivalAirport: String? = null
    @ColumnInfo(name = "arrival_iata")
    @JvmField var arrivalIataCode: String? = null
    @ColumnInfo(name = "arrival_terminal")
    @JvmField var arrivalTerminal: String? = null
    @ColumnInfo(name = "arrival_time")
    @JvmField var arrivalScheduled: String? = null
    @ColumnInfo(name = "arrival_time_zone")
    @JvmField var arrivalTimezone: String? = null
    /**
     * Like the departure side: a nullable Long in arrival_time_long, stored beside the
     * arrival_time text.
     */
    @ColumnInfo(name = "arrival_time_long")
    @JvmField var arrivalReminderTime: Long? = null
    @ColumnInfo(name = "selectedTimerDeparture")
    @JvmField var departureReminder: String? = null
    @ColumnInfo(name = "selectedTimerArrival")
    @JvmField var arrivalReminder: String? = null
    @ColumnInfo(name = "is_notification_enable")
    @JvmField var isNotificationEnabled: Boolean = false
}
