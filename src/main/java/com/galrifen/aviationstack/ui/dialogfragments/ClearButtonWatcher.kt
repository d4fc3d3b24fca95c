/*
 * Shows the second close button only while the flight number field holds text. Emptying the field
 * also resets the fragment's stored flightNumber to an empty string. A null binding throws at the
 * !! and is only logged.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.text.Editable
import android.text.TextWatcher
import com.tools.weather.view.hide
import com.tools.weather.view.show

class ClearButtonWatcher(private val fragment: FlightSearchFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        try {
            if (fragment.binding?.flightNumberInput!!.text.toString().isEmpty()) {
                // The empty string is reset here so a later search cannot reuse a number the user
                // has erased.
                fragment.flightNumber = ""
                fragment.binding?.secondCloseButton?.hide()
            } else {
                fragment.binding?.secondCloseButton?.show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
