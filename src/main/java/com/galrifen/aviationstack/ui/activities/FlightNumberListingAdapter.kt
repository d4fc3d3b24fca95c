/*
 * Fills FlightNumberAdapter's context and items fields as it is built, so the adapter is ready
 * once constructed.
 */
package com.galrifen.aviationstack.ui.activities

import com.galrifen.aviationstack.ui.adapter.FlightNumberAdapter
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.model.FlightDataModel

/**
 * The list adapter FlightNumberActivity's inner ActivityDataRunnable names: FlightNumberAdapter
 * given the activity as context and the parsed flight results (the caller types them as
 * FlightDataModel; the items are the server's Data results, and only those are kept).
 */
class FlightNumberListingAdapter(activity: FlightNumberActivity, flights: List<FlightDataModel>) :
    FlightNumberAdapter() {
    init {
        context = activity
        // Entries that are not Data are dropped; the copy is a new ArrayList, so later changes to
        // flights do not reach the adapter.
        items = ArrayList((flights as List<*>).filterIsInstance<Data>())
    }
}
