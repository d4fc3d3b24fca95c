/*
 * Maps a click to one of five actions chosen by caseIndex, which is fixed at construction. Indexes
 * 0 to 3 serve a CancelledAirportFragment: clearing the airport field, opening the
 * cancelled-flight dialog, closing, and checking the selection before handing the fragment to a
 * CancelledAirportSearchCallback through a rewarded prompt. Any other index closes a
 * WeatherDialogFragment.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.RewardedUtils

class AirportDialogClickListener(
    private val fragment: BaseDialogFragment,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                // Each branch casts to the type its index expects, so pairing an index with a
                // fragment of another type throws ClassCastException on click.
                val fragment = fragment as CancelledAirportFragment

                fragment.binding?.autoAirport?.setText("")
            }
            1 -> {
                val fragment = fragment as CancelledAirportFragment
                fragment.runDelayed()

                val newFragment = CancelledFlightFragment()

                val manager = fragment.requireActivity().supportFragmentManager
                newFragment.show(manager, "CancelledFlightFragment")
            }
            2 -> {
                val fragment = fragment as CancelledAirportFragment
                fragment.dismiss()
            }
            3 -> {
                val fragment = fragment as CancelledAirportFragment
                val airport = fragment.binding?.autoAirport?.text

                // An unset binding leaves the text null, which makes the first test false, so only
                // selectedAirport decides.
                if (airport?.isEmpty() == true || fragment.selectedAirport == null) {
                    val string = fragment.mContext?.resources?.getString(R.string.please_select_an_airport)
                    fragment.showToast(string.toString())
                } else {
                    val rewardedUtils = RewardedUtils(fragment.activity)
                    rewardedUtils.showRewardedAndContinuePrompt("REWARDED_FEATURE_8", CancelledAirportSearchCallback(fragment))
                }
            }
            else -> {
                val fragment = fragment as WeatherDialogFragment
                fragment.dismiss()
            }
        }
    }
}
