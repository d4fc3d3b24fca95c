/*
 * Turns the three outcomes of a departure search into UI-thread work on AirportDetailsActivity.
 * Each runnable gets a number that tells it which outcome to show.
 */
package com.galrifen.aviationstack.ui.activities

import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.listener.FlightFoundData

/**
 * Departure search result for the airport board: the found flights are stored and shown, no
 * flights shows the no-data view, and a failed search shows the retry prompt. Search callbacks
 * may arrive off the main thread, so each result is posted to the UI thread.
 */
class RequestForDepartureListener(val activity: AirportDetailsActivity) : FlightFoundData {
    override fun onFlightsFound(flights: List<Data>) {
        activity.runOnUiThread(AirportDetailsListUpdater(activity, flights, 1))
    }

    override fun onFlightNetworkError() {
        // Both failure outcomes share AirportDetailsTask, and only the number separates them: 2
        // for a network error and 3 for no flights.
        activity.runOnUiThread(AirportDetailsTask(activity, 2))
    }

    override fun onNoFlightFound() {
        activity.runOnUiThread(AirportDetailsTask(activity, 3))
    }
}
