/*
 * Bridges the rewarded prompt to FlightSearchFragment. Only onContinued reaches the fragment,
 * through onFeatureAccess, so a cancelled prompt leaves the search unrun.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import engine.app.RewardedUtils

/**
 * The flight-number search behind the rewarded prompt REWARDED_FEATURE_5: once the user continues,
 * the fragment opens the results (saved to history) and shows the search ad. Cancelling does
 * nothing.
 */
class SearchFlightsCallback(private val fragment: FlightSearchFragment) :
    RewardedUtils.RewardedContinueCallback {
    override fun onCancelled() {}

    override fun onContinued() {
        fragment.onFeatureAccess()
    }
}
