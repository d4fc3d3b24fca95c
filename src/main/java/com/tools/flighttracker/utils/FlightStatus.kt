/*
 * Lists the flight states in the API's lower-case spelling, so each name can be sent as it stands.
 */
package com.tools.flighttracker.utils

/**
 * Flight states as the flight API names them; name is sent as flight_status.
 */
@Suppress("EnumEntryName")
enum class FlightStatus {
    scheduled, active, landed, cancelled, enroute
}
