/*
 * Saves a route to the history table. It looks up stored routes by a key made of the departure
 * IATA, an underscore and the arrival IATA, and copies the first match's id onto the model. It
 * then hands the model to RouteWriteTask mode 0 on a new single-thread executor.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.model.RouteDataModel
import app.data.dbtasks.RouteWriteTask
import java.util.concurrent.Executors

suspend fun insertData(
    fragment: FlightRouteFragment,
    departureAirport: AirportData?,
    arrivalAirport: AirportData?,
    model: RouteDataModel
) {
    var results: List<RouteDataModel?>? = null
    if (fragment.repository != null) {
        // For CDG to JFK the key is "CDG_JFK".
        val depIataArrIata = "${departureAirport?.iataCode}_${arrivalAirport?.iataCode}"
        results =
            fragment.repository?.database?.getRouteDao()?.findRoutes(depIataArrIata)
    }
    // Keeps the id of a stored route with the same airports so the write replaces it
    if (results != null && results.size != 0) {
        val result: RouteDataModel? = results!![0]
        if (result != null) {
            model.id = result.id
        }
    }
    if (fragment.repository != null) {
        Executors.newSingleThreadExecutor()
            .execute(RouteWriteTask(fragment.repository!!, model, 0))
    }
}
