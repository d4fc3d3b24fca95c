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
     * Looks up stored flights by IATA code on the calling thread. A null code becomes the text
     * "null" through toString. The insert runs on a new single-thread executor.
     */
    fun run() {
        val size = activity.flightRepository?.let {
            data?.flight?.iataCode.toString().let { iataCode ->
                it.database?.flightDao?.findFlights(iataCode)
            }
        }
        // Carry over the value from the already stored record
        if (size?.size != 0) {
            size!![0]?.let { model.deviceVersion = it.deviceVersion }
        }
        activity.flightRepository?.let { repository ->
            val executor: Executor = Executors.newSingleThreadExecutor()
            executor.execute {
                repository.database?.flightDao?.insert(model)
            }
        }
    }
}
