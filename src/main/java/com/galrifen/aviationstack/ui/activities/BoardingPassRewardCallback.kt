/*
 * When the rewarded flow continues, opens flight details from the activity's airlineCode,
 * flightNumber and flightDate, and cancelling does nothing.
 */
package com.galrifen.aviationstack.ui.activities

import com.galrifen.aviationstack.utils.AppUtils
import engine.app.RewardedUtils

class BoardingPassRewardCallback(private val activity: BoardingPassActivity) :
    RewardedUtils.RewardedContinueCallback {
    override fun onCancelled() {
        // no-op
    }

    override fun onContinued() {
        // toString() turns a null airlineCode or flightNumber into the text "null".
        AppUtils.openFlightDetails(
            activity, activity.airlineCode.toString(), activity.flightNumber.toString(), false, null, activity.flightDate
        )
    }
}
