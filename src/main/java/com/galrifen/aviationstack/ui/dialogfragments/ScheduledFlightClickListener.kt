/*
 * Handles clicks for the scheduled-flight dialog, with one listener per view and action code. Code
 * 0 opens ScheduledAirportFragment, which mirrors code 1 of ScheduledAirportClickListener, so the
 * two scheduled dialogs can open each other. Code 2 runs the same order of checks as the flight
 * search: airline or number entered, then an airline selected, then number text present, then
 * parseSearchInput. A toast is shown at the first check that fails. Codes 3 and above clear the
 * airport or flight number field.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.RewardedUtils

/**
 * The action code is fixed at construction. A code above 3, or below 0, falls to the else branch
 * and clears the flight number field.
 */
class ScheduledFlightClickListener(
    val scheduledFlightFragment: ScheduledFlightFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                scheduledFlightFragment.runDelayed()
                val searchAirportFragment = ScheduledAirportFragment()
                // The dialog is shown on the activity's fragment manager, not a child manager, so
                // requireActivity needs the fragment to be attached.
                searchAirportFragment.show(
                    scheduledFlightFragment.requireActivity().supportFragmentManager,
                    "ScheduledAirportFragment"
                )
            }
            1 -> scheduledFlightFragment.dismiss()
            2 -> {
                // The search is rejected here only when both flightNumber and airlineCode are
                // empty, so one filled field is enough to go on.
                if (scheduledFlightFragment.flightNumber == "" && scheduledFlightFragment.airlineCode == "") {
                    scheduledFlightFragment.showToast(
                        scheduledFlightFragment.mContext?.resources?.getString(R.string.please_enter_airline_flight)
                            .toString()
                    )
                } else {
                    // A selected airline and a non-empty airlineCode are both needed, and either
                    // one missing gives the select-an-airline toast.
                    if (scheduledFlightFragment.selectedAirline != null && scheduledFlightFragment.airlineCode != "") {
                        // This tests the flightNumber view's text rather than the field. A null
                        // binding makes the test false, so control goes on to parseSearchInput.
                        if (scheduledFlightFragment.binding?.flightNumber?.text?.isEmpty() == true) {
                            scheduledFlightFragment.showToast(
                                scheduledFlightFragment.mContext?.resources?.getString(R.string.please_enter_a_flight_number)
                                    .toString()
                            )
                        } else {
                            // Only a true result from parseSearchInput lets the search go ahead,
                            // and a false one shows the invalid-number toast.
                            if (!scheduledFlightFragment.parseSearchInput()) {
                                scheduledFlightFragment.showToast(
                                    scheduledFlightFragment.mContext?.resources?.getString(R.string.please_enter_valid_flight_number)
                                        .toString()
                                )
                            } else if (scheduledFlightFragment.parseSearchInput()) {
                                // Show Ads then start search
                                if (scheduledFlightFragment.binding?.autoAirport?.text?.contains(
                                        scheduledFlightFragment.airlineCode
                                    ) == false
                                )
                                    // The airport text is cleared when it lacks airlineCode, for
                                    // example text "XY Air" with code "AB". Null text leaves the
                                    // field as it is.
                                    scheduledFlightFragment.binding?.autoAirport?.setText("")
                                // The search is handed to SearchScheduledFlights1 under
                                // "REWARDED_FEATURE_1", so it runs only through the rewarded
                                // prompt.
                                RewardedUtils(scheduledFlightFragment.activity).showRewardedAndContinuePrompt(
                                    "REWARDED_FEATURE_1",
                                    ScheduledFlightFragment.SearchScheduledFlights1(scheduledFlightFragment)
                                )
                            }
                        }
                    } else scheduledFlightFragment.showToast(
                        scheduledFlightFragment.mContext?.resources?.getString(R.string.please_select_an_airline)
                            .toString()
                    )
                }
            }
            // Code 3 clears the airport field, and the else branch covers every other unlisted
            // code.
            3 -> scheduledFlightFragment.binding?.autoAirport?.setText("")
            else -> scheduledFlightFragment.binding?.flightNumber?.setText("")
        }
    }
}
