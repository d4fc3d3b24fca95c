/*
 * Keeps FlightSearchFragment's airline field and its suggestion list in step as the user types,
 * reading and writing the fragment's binding, selectedAirline and airlineAdapter. An empty field
 * drops the chosen airline, hides the list and close button and restores the full airline list.
 * Any other text shows them and filters the adapter by that text.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.text.Editable
import android.text.TextWatcher
import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.weather.view.hide
import com.tools.weather.view.show

class AirlineSearchWatcher(private val fragment: FlightSearchFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        try {
            // The check reads the field through the binding, not the editable. A null binding
            // makes the !! throw, and the catch below logs it.
            if (fragment.binding?.autoAirportInput!!.text.toString().isEmpty()) {
                fragment.selectedAirline = null
                fragment.binding?.recyclerView?.hide()
                fragment.binding?.closeButton?.hide()
                // The full list comes from the shared AirlinesAllData singleton, which holds null
                // until the airline file has been parsed.
                fragment.airlineAdapter?.setItems(AirlinesAllData.getInstance().airlines)
            } else {
                fragment.binding?.recyclerView?.show()
                fragment.binding?.closeButton?.show()
                fragment.airlineAdapter?.filter?.filter(editable.toString())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
