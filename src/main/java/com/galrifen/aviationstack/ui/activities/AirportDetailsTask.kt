/*
 * Handles airport fetch outcomes by action. Actions 0 and 2 show the network error prompt with an
 * arrival or departure retry listener. Action 1 and any other value hide loading and show noData.
 */
package com.galrifen.aviationstack.ui.activities

import com.tools.weather.view.hide
import com.tools.weather.view.show

class AirportDetailsTask(val activity: AirportDetailsActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.showNetworkErrorPrompt(activity, AirportArrivalNetworkErrorListener(activity))
            }
            1 -> {
                activity.binding?.llLoading?.hide()
                activity.binding?.noData?.show()
            }
            2 -> {
                activity.showNetworkErrorPrompt(activity, AirportDepartureNetworkErrorListener(activity))
            }
            else -> {
                activity.binding?.llLoading?.hide()
                activity.binding?.noData?.show()
            }
        }
    }
}
