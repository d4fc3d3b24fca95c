/*
 * Opens the airport details screen for the picked airport, tagged "cancelled", once the rewarded
 * flow continues, then shows an ad. The fragment must still be attached and selectedAirport set,
 * or the !! throws; cancelling does nothing.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import com.galrifen.aviationstack.utils.AppUtils
import com.tools.flighttracker.utils.FlightStatus
import engine.app.RewardedUtils

class CancelledAirportSearchCallback(private val fragment: CancelledAirportFragment) :
    RewardedUtils.RewardedContinueCallback {
    override fun onContinued() {
        val context = fragment.context!!
        val airport = fragment.selectedAirport!!
        FlightStatus.scheduled
        AppUtils.openAirportDetails(context, airport, "cancelled")
        fragment.showAd("AIRPORT_PAGE", "DEFAULT")
    }

    override fun onCancelled() {}
}
