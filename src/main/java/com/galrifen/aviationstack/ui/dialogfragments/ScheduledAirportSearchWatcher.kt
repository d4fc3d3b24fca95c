package com.galrifen.aviationstack.ui.dialogfragments

import android.text.Editable
import android.text.TextWatcher
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.weather.view.hide
import com.tools.weather.view.show

/**
 * The ScheduledAirportFragment's airport search watcher (SearchTextWatcher is the
 * CancelledAirportFragment's). Switches between the idle search layout and the result list as the
 * airport input changes.
 */
class ScheduledAirportSearchWatcher(private val fragment: ScheduledAirportFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        fragment.apply {
            try {
                // Clearing the input also drops selectedAirport and restores the full list, so
                // submit cannot reuse an airport whose text was erased.
                if (binding?.autoAirportInput!!.text.toString().isEmpty()) {
                    binding?.searchDataLayout?.let { it.show() }
                    binding?.recyclerView?.let { it.hide() }
                    binding?.noDataLayout?.let { it.hide() }
                    binding?.closeButton?.let { it.hide() }
                    selectedAirport = null
                    adapter?.setItems(AirportsAllData.getInstance().airports)
                } else {
                    // Text edited away from the picked airport's name drops the pick.
                    if (s.toString() != selectedAirport?.airportName) selectedAirport = null
                    binding?.recyclerView?.let { it.show() }
                    binding?.searchDataLayout?.let { it.hide() }
                    binding?.closeButton?.let { it.show() }
                    adapter?.filter?.filter(s.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
