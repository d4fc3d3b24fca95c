/*
 * Reacts after each edit of the arrival input. Empty text clears the chosen arrival airport, hides
 * the list and its close button, and refills the adapter with every loaded airport. Any other text
 * shows them and passes the text to the adapter's filter. The watcher reads and writes the
 * fragment's shared arrivalAirport, binding and arrivalAdapter, so the binding must be set before
 * the first edit.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.text.Editable
import android.text.TextWatcher
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.weather.view.hide
import com.tools.weather.view.show

class ArrivalSearchWatcher(private val fragment: FlightRouteFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        try {
            val query = fragment.binding!!.arrivalInput.text.toString()
            if (query.isEmpty()) {
                fragment.arrivalAirport = null
                fragment.binding!!.arrivalRecyclerView.hide()
                fragment.binding!!.secondCloseButton.hide()
                if (fragment.arrivalAdapter != null) {
                    // A new ArrayList copy of the shared airport list is handed over, so the
                    // adapter's own list is separate from the holder's.
                    fragment.arrivalAdapter!!.items =
                        ArrayList<AirportData>(AirportsAllData.getInstance().airports!!)
                    fragment.arrivalAdapter!!.notifyDataSetChanged()
                }
            } else {
                // Text that no longer reads as the picked airport drops it, so it must be picked again.
                if (query != "${fragment.arrivalAirport?.cityName}-${fragment.arrivalAirport?.iataCode}") fragment.arrivalAirport = null
                fragment.binding!!.arrivalRecyclerView.show()
                fragment.binding!!.secondCloseButton.show()
                if (fragment.arrivalAdapter != null) {
                    fragment.arrivalAdapter!!.filter.filter(s.toString())
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a null binding or unloaded airports hitting a !! above, is
            // printed and the edit is otherwise ignored.
            e.printStackTrace()
        }
    }
}
