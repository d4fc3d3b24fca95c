/*
 * Stores an airport and a screen so that a rewarded-ad continue callback opens that airport's
 * details and then asks AHandler for a full-screen ad keyed AIRPORT_PAGE.
 */
package com.galrifen.aviationstack.ui.base

import android.content.Context
import com.galrifen.aviationstack.utils.AppUtils
import com.tools.flighttracker.helper.response.AirportData
import engine.app.RewardedUtils
import engine.app.adshandler.AHandler

class AirportRewardCallback(
    private val context: Context,
    private val airportData: AirportData,
    private val activity: BaseActivity
) :
    RewardedUtils.RewardedContinueCallback {
    /**
     * Cancelling does nothing, so no details screen opens and no ad is requested.
     */
    override fun onCancelled() {
    }

    override fun onContinued() {
        AppUtils.openAirportDetails(context, airportData, null)
        AHandler.getInstance().showFullAds(
            activity,
            "AIRPORT_PAGE",
            "DEFAULT"
        )
    }
}
