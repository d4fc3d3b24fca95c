/*
 * Runs one UI step for RoutesDetailsActivity, chosen by mode: 0 hides the loading view and shows
 * the no-data view, and any other value shows the network error prompt with a
 * FlightNetworkErrorDialogClicked callback.
 */
package com.galrifen.aviationstack.ui.activities

import com.tools.weather.view.hide
import com.tools.weather.view.show

class RoutesDetailsRunnable (private val activity: RoutesDetailsActivity, private val mode: Int):
    Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                val binding = activity.binding
                binding?.llLoading?.hide()
                binding?.noData?.show()
            }
            else -> {
                activity.showNetworkErrorPrompt(activity, FlightNetworkErrorDialogClicked(activity))
            }
        }
    }
}
