/*
 * Handles FlightNumberActivity fetch outcomes. Action 0 shows the network error prompt with
 * NetworkErrorDialogClicked. Any other action hides progressLayout and shows noDataLayout, not the
 * llLoading and noData views used elsewhere.
 */
package com.galrifen.aviationstack.ui.activities

import com.tools.weather.view.hide
import com.tools.weather.view.show

class FlightNumberNetworkTask(val activity: FlightNumberActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.showNetworkErrorPrompt(activity, NetworkErrorDialogClicked(activity))
            }
            else -> {
                activity.binding?.progressLayout?.hide()
                activity.binding?.noDataLayout?.show()
            }
        }
    }
}
