package com.galrifen.aviationstack.ui.activities

import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.model.FlightDataModel

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal class InsertAndUpdateDataTask(
    private val activity: FlightNumberActivity,
    private val data: Data?,
    private val model: FlightDataModel,
) {

    /**
     * Looks up stored flights by IATA code and inserts the model, both on a new single-thread
     * executor (Room refuses the main thread). A null code becomes the text "null" through
     * toString. The insert replaces on the primary key.
     */
    fun run() {
        activity.flightRepository?.let { repository ->
            val executor: Executor = Executors.newSingleThreadExecutor()
            executor.execute {
                val size = data?.flight?.iataCode.toString().let { iataCode ->
                    repository.database?.getFlightDao()?.findFlights(iataCode)
                }
                // Carry over the id and favourite flag of the already stored record, so the
                // insert replaces that row instead of adding another
                if (size != null && size.size != 0) {
                    size[0].let { model.id = it.id; model.isFavourite = it.isFavourite }
                }
                repository.database?.getFlightDao()?.insertFlight(model)
            }
        }
    }
}
