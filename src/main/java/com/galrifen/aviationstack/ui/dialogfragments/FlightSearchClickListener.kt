/*
 * Handles clicks for the flight search dialog, with one listener bound to one FlightSearchFragment
 * and one integer action code. onClick branches on that code. Codes 0 to 3 open flight history
 * with a full-screen ad, open the airport search or flight route dialog, or close this dialog.
 * Code 4 checks the entered airline and flight number in a fixed order, shows a toast at the first
 * failed check, and starts the search only through a SearchFlightsCallback. Each check reads the
 * fragment's fields and binding at click time, so the fragment must have filled them in before a
 * click.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.HistoryEnum
import engine.app.RewardedUtils

/**
 * The action code is fixed when the listener is built, so each view gets its own listener for its
 * own code.
 */
class FlightSearchClickListener(
    val flightSearchFragment: FlightSearchFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // mContext must be non-null here, because the !! operator throws otherwise.
                AppUtils.openHistory(flightSearchFragment.mContext!!, HistoryEnum.Flight)
                flightSearchFragment.showFullAds("DEFAULT", "HISTORY_PAGE")
            }
            1 -> {
                flightSearchFragment.runDelayed()
                val airportSearchFragment = AirportSearchFragment()
                // The dialog is shown on the host activity's fragment manager, so it opens beside
                // this dialog rather than inside it. requireActivity throws if the fragment is not
                // attached.
                airportSearchFragment.show(
                    flightSearchFragment.requireActivity().supportFragmentManager,
                    "AirportSearchFragment"
                )
            }
            2 -> {
                flightSearchFragment.runDelayed()
                val flightRouteFragment = FlightRouteFragment()
                flightRouteFragment.show(
                    flightSearchFragment.requireActivity().supportFragmentManager,
                    "FlightRouteFragment"
                )
            }
            3 -> flightSearchFragment.dismiss()
            4 -> {
                // The search is refused here only when both fields are empty. For example,
                // airlineCode "AB" with an empty flightNumber passes this check and is caught by
                // the checks below.
                if (flightSearchFragment.flightNumber == "" && flightSearchFragment.airlineCode == "") {
                    flightSearchFragment.showToast(
                        flightSearchFragment.mContext?.resources?.getString(R.string.please_enter_airline_flight)
                            .toString()
                    )
                } else {
                    // A selected airline object and a non-empty code are both required, and if
                    // either is missing the select-an-airline toast is shown.
                    if (flightSearchFragment.selectedAirline != null && flightSearchFragment.airlineCode != "") {
                        // This checks the view's text, not the flightNumber field. A null binding
                        // or null text gives null, which is not equal to true, so the code goes on
                        // to validation.
                        if (flightSearchFragment.binding?.flightNumberInput?.text?.isEmpty() == true) {
                            flightSearchFragment.showToast(
                                flightSearchFragment.mContext?.resources?.getString(R.string.please_enter_a_flight_number)
                                    .toString()
                            )
                        } else {
                            // Only a true result from validateSearchInput lets the search go
                            // ahead, and a false one shows the invalid-number toast.
                            if (!flightSearchFragment.validateSearchInput()) {
                                flightSearchFragment.showToast(
                                    flightSearchFragment.mContext?.resources?.getString(R.string.please_enter_valid_flight_number)
                                        .toString()
                                )
                            } else if (flightSearchFragment.validateSearchInput()) {
                                // Show Ads then start search
                                if (flightSearchFragment.binding?.autoAirportInput?.text?.contains(
                                        flightSearchFragment.airlineCode
                                    ) == false
                                )
                                    // The airport text is cleared when it does not contain the
                                    // airline code, for example text "XY Air" with code "AB". Null
                                    // text gives null rather than false, so it is left as it is.
                                    flightSearchFragment.binding?.autoAirportInput?.setText("")
                                // The search itself runs in SearchFlightsCallback under the key
                                // "REWARDED_FEATURE_5", and this listener never starts it
                                // directly.
                                RewardedUtils(flightSearchFragment.activity)
                                    .showRewardedAndContinuePrompt(
                                        "REWARDED_FEATURE_5",
                                        SearchFlightsCallback(flightSearchFragment)
                                    )
                            }
                        }
                    } else flightSearchFragment.showToast(
                        flightSearchFragment.mContext?.resources?.getString(R.string.please_select_an_airline)
                            .toString()
                    )
                }
            }
            // Code 5 clears the airport field. Every other unlisted code, including negative ones,
            // clears the flight number field.
            5 -> flightSearchFragment.binding?.autoAirportInput?.setText("")
            else -> flightSearchFragment.binding?.flightNumberInput?.setText("")
        }
    }
}
