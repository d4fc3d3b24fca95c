package com.tools.flighttracker.listener

import com.tools.flighttracker.helper.response.Data

/**
 * Elements arrive typed as the response's Data.
 */
interface FlightFoundData {
    fun onFlightsFound(flights: List<Data>)

    fun onFlightNetworkError()

    fun onNoFlightFound()
}
