/*
 * Delivers a fetched airport flight list to AirportDetailsActivity, treating it as arrivals for
 * action 0 and as departures for any other action. Either way the loading view is hidden first. A
 * non-empty list is then stored on the activity and passed to the matching adapter setter, while
 * an empty one shows noData.
 */
package com.galrifen.aviationstack.ui.activities

import com.tools.flighttracker.helper.response.Data
import com.tools.weather.view.hide
import com.tools.weather.view.show

class AirportDetailsListUpdater(val activity: AirportDetailsActivity, val items: List<Data>?, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.binding?.llLoading?.hide()

                // items!! throws if the list is null, so callers must always pass a list.
                if (items!!.isNotEmpty()) {
                    activity.arrivals = items
                    activity.setArrivalAdapter(items)
                } else {
                    activity.binding?.noData?.show()
                }
            }
            else -> {
                activity.binding?.llLoading?.hide()

                if (items!!.isNotEmpty()) {
                    activity.departures = items
                    activity.setDepartureAdapter(items)
                } else {
                    activity.binding?.noData?.show()
                }
            }
        }
    }
}
