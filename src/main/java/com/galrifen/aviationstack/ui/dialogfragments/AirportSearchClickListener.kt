/*
 * Routes one click to an action chosen by the integer id fixed when the listener is built: 0
 * clears the airport text field, 1 and 2 call runDelayed on the host fragment and then show the
 * flight search or flight route dialog, 3 dismisses the host, and any other id opens the airport
 * history and calls showAd.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.aviationstack.utils.AppUtils
import com.tools.flighttracker.utils.HistoryEnum

class AirportSearchClickListener(private val fragment: AirportSearchFragment, private val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            // The null check only guards the binding; if it is null, id 0 does nothing.
            0 -> if (fragment.binding != null) {
                fragment.binding?.autoAirport?.setText("")
            }

            1 -> {
                fragment.runDelayed()
                val flightSearchFragment: BaseDialogFragment = FlightSearchFragment()
                // Both dialogs are shown on the activity's fragment manager rather than the host's
                // child manager, so they stay up after the host is dismissed.
                flightSearchFragment.show(
                    fragment.requireActivity().supportFragmentManager,
                    "FlightSearchFragment"
                )
            }

            2 -> {
                fragment.runDelayed()
                val flightRouteFragment : BaseDialogFragment = FlightRouteFragment()
                flightRouteFragment.show(
                    fragment.requireActivity().supportFragmentManager,
                    "FlightRouteFragment"
                )
            }

            3 -> fragment.dismiss()

            else -> {
                // context!! throws if the fragment is no longer attached when the click arrives.
                AppUtils.openHistory(fragment.context!!, HistoryEnum.Airport)
                fragment.showAd("DEFAULT", "HISTORY_PAGE")
            }
        }
    }
}
