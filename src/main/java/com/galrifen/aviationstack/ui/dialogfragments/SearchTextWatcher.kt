/*
 * Switches the airport dialog between its empty search state and a filtered result list as the
 * user types. Any exception raised while doing so is printed and ignored.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.text.Editable
import android.text.TextWatcher
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.weather.view.hide
import com.tools.weather.view.show

class SearchTextWatcher(private val fragment: CancelledAirportFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        try {
            // Cleared text shows the searchData placeholder, hides the list, no-data label and
            // close icon, drops the pick, and gives the adapter the full airport list again.
            if (fragment.binding?.autoAirport!!.text.toString().isEmpty()) {
                fragment.binding?.searchData?.show()
                fragment.binding?.mRecyclerView?.hide()
                fragment.binding?.tvNoData?.hide()
                fragment.binding?.ivClose?.hide()
                fragment.selectedAirport = null
                val airports = AirportsAllData.getInstance().airports

                fragment.adapter?.setItems(airports)
            } else {
                // Text edited away from the picked airport's name drops the pick.
                if (editable.toString() != fragment.selectedAirport?.airportName) fragment.selectedAirport = null
                fragment.binding?.mRecyclerView?.show()
                fragment.binding?.searchData?.hide()
                fragment.binding?.ivClose?.show()

                // Non-empty text is passed to the adapter's filter, which narrows the rows shown.
                fragment.adapter?.filter?.filter(editable.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
