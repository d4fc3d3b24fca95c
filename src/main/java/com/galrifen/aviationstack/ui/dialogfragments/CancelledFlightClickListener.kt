/*
 * Handles the cancelled-flight dialog's buttons, with caseIndex choosing the action: switching to
 * the airport dialog, closing, searching, or clearing the airline or flight-number field. The
 * search branch shows the first failing check as a toast, and only input that passes every check
 * reaches the rewarded prompt with a SearchCancelledFlightsCallback.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.RewardedUtils

class CancelledFlightClickListener(
    private val fragment: CancelledFlightFragment,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                fragment.runDelayed()
                val newFragment = CancelledAirportFragment()
                val transaction = fragment.requireActivity().supportFragmentManager
                newFragment.show(transaction, "CancelledAirportFragment")
            }

            1 -> fragment.dismiss()

            2 -> {
                // Checks run top to bottom and stop at the first hit, so with both fields empty
                // only the airline-and-flight message appears.
                if (fragment.flightNumber == "" && fragment.airlineCode == "") {
                    val message = fragment.mContext?.resources?.getString(R.string.please_enter_airline_flight)
                    fragment.showToast(message.toString())
                } else if (fragment.selectedAirline == null || fragment.airlineCode == "") {
                    val message = fragment.mContext?.resources?.getString(R.string.please_select_an_airline)
                    fragment.showToast(message.toString())
                } else if (fragment.binding?.flightNumberInput?.text?.length == 0) {
                    val message = fragment.mContext?.resources?.getString(R.string.please_enter_a_flight_number)
                    fragment.showToast(message.toString())
                } else if (!fragment.parseSearchInput()) {
                    val message = fragment.mContext?.resources?.getString(R.string.please_enter_valid_flight_number)
                    fragment.showToast(message.toString())
                } else if (fragment.parseSearchInput()) {
                    // Keeps the airline text only if it contains the code, so code BA keeps
                    // "British Airways BA" but clears "Lufthansa". A null binding or text yields
                    // null rather than false, so nothing is cleared.
                    if (fragment.binding?.autoAirportInput?.text?.contains(fragment.airlineCode.toString()) == false) {
                        fragment.binding?.autoAirportInput?.setText("")
                    }

                    val rewardedUtils = RewardedUtils(fragment.activity)
                    rewardedUtils.showRewardedAndContinuePrompt("REWARDED_FEATURE_2", CancelledFlightFragment.SearchCancelledFlightsCallback(fragment))
                }
            }

            3 -> fragment.binding?.autoAirportInput?.setText("")

            else -> fragment.binding?.flightNumberInput?.setText("")
        }
    }
}
