package com.galrifen.aviationstack.ui.activities

import android.content.DialogInterface

import com.galrifen.aviationstack.ui.base.BaseActivity

/**
 * Dialog listener for the network error prompt: close finishes the activity, and the other button
 * repeats the search when both code and number are set.
 */
internal class NetworkErrorDialogClicked(private val activity: FlightNumberActivity): BaseActivity.ADialogClicked {
    override fun onCloseClicked(dialog: DialogInterface) {
        activity.finish()
    }

    override fun onPremiumClicked(dialog: DialogInterface) {
        if (activity.flightCode != null && activity.flightNo != null)
            activity.fetchFlightData(activity.flightCode!!, activity.flightNo!!)

    }
}
