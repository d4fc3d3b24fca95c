/*
 * Continues a rewarded flow by opening the selected airport's details with the scheduled status
 * name and then showing an ad; cancelling does nothing. It requires the fragment's context and
 * selectedAirport to be non-null.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import com.galrifen.aviationstack.utils.AppUtils
import com.tools.flighttracker.utils.FlightStatus
import engine.app.RewardedUtils

class SearchScheduledAirportCallback(private val fragment: ScheduledAirportFragment) :
    RewardedUtils.RewardedContinueCallback {

    override fun onCancelled() {
    }

    override fun onContinued() {
        AppUtils.openAirportDetails(
            fragment.mContext!!,
            fragment.selectedAirport!!,
            FlightStatus.scheduled.name
        )

        fragment.showAd("AIRPORT_PAGE", "DEFAULT")
    }
}
