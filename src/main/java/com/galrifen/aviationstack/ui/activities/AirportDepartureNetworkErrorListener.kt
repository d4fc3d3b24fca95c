/*
 * Two-button prompt callbacks bound to one AirportDetailsActivity: either button finishes it, and
 * the second also opens a new board through AppUtils.openAirportDetails with the same airport and
 * flight status.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.DialogInterface
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.utils.AppUtils

/**
 * Network prompt of the airport board's departure search: close leaves the board, retry closes it
 * and opens a fresh one for the same airport, so loading starts over.
 */
class AirportDepartureNetworkErrorListener(val activity: AirportDetailsActivity) : BaseActivity.ADialogClicked {
    override fun onCloseClicked(dialog: DialogInterface) {
        activity.finish()
    }

    override fun onPremiumClicked(dialog: DialogInterface) {
        activity.finish()
        // The !! requires airportData to be set when the prompt is answered; flightStatus goes to
        // the new board as it stands.
        AppUtils.openAirportDetails(activity, activity.airportData!!, activity.flightStatus)
    }
}
