/*
 * Keeps the search list in step with the query field. An empty query brings back the placeholder
 * and the full airport list, and any other text filters the results adapter.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.text.Editable
import android.text.TextWatcher
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.weather.view.hide
import com.tools.weather.view.show

class AirportSearchTextWatcher internal constructor(private val fragment: AirportSearchFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        try {
            // Reads the field through the binding rather than s; both hold the same text here.
            if (fragment.binding?.autoAirport!!.text.toString().isEmpty()) {
                if (!fragment.hasHistory) fragment.binding?.searchData?.let { it.show() }
                fragment.binding?.mRecyclerView?.let { it.hide() }
                fragment.binding?.tvNoData?.let { it.hide() }
                fragment.binding?.ivClose?.let { it.hide() }
                // Restores the adapter's full list from the shared airport map so the next query
                // filters all airports.
                fragment.airportAdapter?.setItems(AirportsAllData.getInstance().airports)
            } else {
                fragment.binding?.ivClose?.let { it.show() }
                fragment.binding?.mRecyclerView?.let { it.show() }
                fragment.binding?.searchData?.let { it.hide() }
                // The filter runs on the adapter's own filter, and its results appear in
                // mRecyclerView, which was just shown.
                fragment.airportAdapter?.filter?.filter(
                    s.toString()
                )
            }
        } catch (e: Exception) {
            // Any exception, such as a null binding hitting !!, is printed and leaves the views as
            // they were.
            e.printStackTrace()
        }
    }

}
