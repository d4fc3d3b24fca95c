/*
 * Handles a tap on a row of the departure airport list. The tapped row's airport becomes the
 * fragment's departure airport, and the input shows it as city-IATA text with the cursor at the
 * end. The keyboard is then hidden.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.tools.weather.listener.RecyclerViewClickListener

class DepartureItemClickListener(private val fragment: FlightRouteFragment) :
    RecyclerViewClickListener {
    override fun onItemClick(position: Int, view: View) {
        fragment.departureAirport = fragment.departureAdapter?.let { it.items[position] }
        // For "Paris" and "CDG" the text is "Paris-CDG", the same form DepartureSearchWatcher
        // compares against, so the pick survives the text change.
        fragment.binding?.departureInput?.setText("${fragment.departureAirport?.cityName}-${fragment.departureAirport?.iataCode}")
        fragment.binding?.departureInput?.let { it.setSelection(it.length()) }
        BaseDialogFragment.hideKeyboard(fragment.binding?.departureInput, fragment.fragmentContext!!)
    }
}
