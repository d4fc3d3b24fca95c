/*
 * Handles clicks for the scheduled-airport dialog, with one integer action per listener. Code 1
 * opens ScheduledFlightFragment on the activity's fragment manager, code 2 closes the dialog and
 * code 0 clears the airport field. The search path needs airport text and a selected airport
 * before it hands a SearchScheduledAirportCallback to RewardedUtils.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.RewardedUtils

class ScheduledAirportClickListener(
    val scheduledAirportFragment: ScheduledAirportFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * Any action other than 0, 1 or 2 runs the search path.
     */
    override fun onClick(view: View?) { when (action) {
        1 -> {
            scheduledAirportFragment.runDelayed()
            ScheduledFlightFragment().show(
                scheduledAirportFragment.requireActivity().supportFragmentManager,
                "ScheduledFlightFragment"
            )
        }
        2 -> scheduledAirportFragment.dismiss()
        0 -> {
            scheduledAirportFragment.binding?.autoAirportInput?.setText("")
        }
        else -> {
            // The comparison is != true, so a null binding or null text counts as non-empty and
            // passes. Only a field known to be empty is rejected.
            if (scheduledAirportFragment.binding?.autoAirportInput?.text?.isEmpty() != true) {
                // Typed text alone is not enough, because selectedAirport must also be set.
                // Without it the user sees the same toast as for an empty field.
                if (scheduledAirportFragment.selectedAirport != null) {
                    // Show Ads then start search
                    RewardedUtils(scheduledAirportFragment.activity).showRewardedAndContinuePrompt(
                        "REWARDED_FEATURE_7",
                        SearchScheduledAirportCallback(scheduledAirportFragment)
                    )
                } else scheduledAirportFragment.showToast(
                    scheduledAirportFragment.mContext?.resources?.getString(R.string.please_select_an_airport).toString()
                )
            } else scheduledAirportFragment.showToast(
                scheduledAirportFragment.mContext?.resources?.getString(R.string.please_select_an_airport).toString()
            )
        }
    }
} }
