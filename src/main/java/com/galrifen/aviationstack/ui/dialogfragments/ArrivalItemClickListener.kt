/*
 * Handles a tap on a row of the arrival airport list. The tapped row's airport becomes the
 * fragment's arrival airport, and the input shows it as city-IATA text with the cursor at the end.
 * The keyboard is then hidden.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.tools.weather.listener.RecyclerViewClickListener

class ArrivalItemClickListener(private val fragment: FlightRouteFragment) :
    RecyclerViewClickListener {
    override fun onItemClick(position: Int, view: View) {
        fragment.arrivalAirport = fragment.arrivalAdapter?.let { it.items[position] }
        // For "Paris" and "CDG" the text is "Paris-CDG", the same form ArrivalSearchWatcher
        // compares against, so the pick survives the text change.
        fragment.binding?.arrivalInput?.setText("${fragment.arrivalAirport?.cityName}-${fragment.arrivalAirport?.iataCode}")
        fragment.binding?.arrivalInput?.let { it.setSelection(it.length()) }
        BaseDialogFragment.hideKeyboard(fragment.binding?.arrivalInput, fragment.fragmentContext!!)
    }
}
