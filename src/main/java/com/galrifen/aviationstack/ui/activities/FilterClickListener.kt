/*
 * Switches the filter sheet to one category. Each case passes its own label first to selectOnly,
 * with the other three after it, and loads that category's options into the shared FilterAdapter.
 * The selected flags on these same option objects are what the apply button reads.
 */
package com.galrifen.aviationstack.ui.activities

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.galrifen.aviationstack.ui.adapter.FilterAdapter

/**
 * Switches the filter sheet to one filter category; the first text view
 * is the one that gets selected.
 */
class FilterClickListener(
    val activity: AirportDetailsActivity,
    val airlineText: AppCompatTextView,
    val statusText: AppCompatTextView,
    val timeText: AppCompatTextView,
    val airportText: AppCompatTextView,
    val filterAdapter: FilterAdapter,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseIndex) {
        0 -> {
            AirportDetailsActivity.selectOnly(airlineText, statusText, timeText, airportText)
            // Airline, airport and status lists can be null; then only the label changes and the
            // adapter keeps its previous items.
            activity.airlineFilters?.let { filterAdapter.setItems(it) }
        }

        1 -> {
            AirportDetailsActivity.selectOnly(timeText, airlineText, statusText, airportText)
            // timeFilters is not nullable, so it is loaded with no null check.
            filterAdapter.setItems(activity.timeFilters)
        }

        2 -> {
            AirportDetailsActivity.selectOnly(airportText, airlineText, statusText, timeText)
            activity.airportFilters?.let { filterAdapter.setItems(it) }
        }

        else -> {
            AirportDetailsActivity.selectOnly(statusText, airlineText, timeText, airportText)
            activity.statusFilters?.let { filterAdapter.setItems(it) }
        }
    }
    }
}
