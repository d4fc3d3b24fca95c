/*
 * Handles the two buttons of the network-error dialog on the routes screen: close finishes the
 * activity, and the premium button reruns the flight search for the same two airports, passing the
 * activity back as the result listener.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.DialogInterface
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.tools.flighttracker.utils.Utils

class FlightNetworkErrorDialogClicked(
    private val activity: RoutesDetailsActivity
) : BaseActivity.ADialogClicked {

    override fun onCloseClicked(dialog: DialogInterface) {
        activity.finish()
    }

    override fun onPremiumClicked(dialog: DialogInterface) {
        Utils.searchFlights(
            activity,
            activity.arrivalAirport?.iataCode.toString(),
            activity.departureAirport?.iataCode.toString(),
            null,
            activity
        )
    }

}
