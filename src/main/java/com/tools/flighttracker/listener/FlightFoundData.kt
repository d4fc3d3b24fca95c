package com.tools.flighttracker.listener

/**
 * Elements arrive untyped as List<*>, so implementers must cast them to the expected flight type.
 */
interface FlightFoundData {
    fun onFlightsFound(flights: List<*>)

    fun onSearchFailed()

    fun onNoFlightFound()
}
