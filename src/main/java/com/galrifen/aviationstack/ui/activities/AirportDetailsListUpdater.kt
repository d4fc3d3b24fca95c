package com.galrifen.aviationstack.ui.activities

import com.tools.flighttracker.helper.response.Data
import com.tools.weather.view.hide
import com.tools.weather.view.show

/**
 * items must be non-null: each branch dereferences it with !! and throws otherwise. Action 0 fills
 * arrivals; any other value fills departures.
 */
class AirportDetailsListUpdater(val activity: AirportDetailsActivity, val items: List<Data>?, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.binding?.progressLayout?.hide()

                // An empty list shows no-data and leaves the stored arrivals untouched.
                if (items!!.isNotEmpty()) {
                    activity.arrivals = items
                    activity.showArrivals(items)
                } else {
                    activity.binding?.noDataLayout?.show()
                }
            }
            else -> {
                activity.binding?.progressLayout?.hide()

                if (items!!.isNotEmpty()) {
                    // The list is stored on the activity before it is displayed.
                    activity.departures = items
                    activity.showDepartures(items)
                } else {
                    activity.binding?.noDataLayout?.show()
                }
            }
        }
    }
}
