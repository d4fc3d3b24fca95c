/*
 * Applies or clears the route filters picked in a bottom sheet on RoutesDetailsActivity, with mode
 * choosing which. Mode 0 unticks the selected time filters and redraws the full flight list. Any
 * other mode keeps the entries of activity.flights that pass the airline, status and time
 * selections, then either shows the no-data view or hands the result to the activity and its
 * adapter. Both paths read and change state the activity holds (filter lists, flights, binding,
 * adapter), and both dismiss the dialog last.
 */
package com.galrifen.aviationstack.ui.activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrifen.aviationstack.filter.FilterItem
import com.galrifen.aviationstack.utils.AppUtils
import com.tools.flighttracker.helper.response.Data
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.server.v2.Slave
import java.text.SimpleDateFormat

class FilterApplyClickListener (
    private val activity: RoutesDetailsActivity, private val dialog: BottomSheetDialog, private val mode: Int
):
    View.OnClickListener {
    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                val selectedFilters = mutableListOf<FilterItem>()
                // Only time filters are reset here; airline and status selections keep their
                // selected flag.
                for (filter in activity.timeFilters) {
                    if (filter.selected) {
                        selectedFilters.add(filter)
                    }
                }
                selectedFilters.forEach { it.selected = false }
                // The unfiltered list is redrawn; when flights is null, showRoutes is not called
                // at all.
                activity.flights?.let { activity.showRoutes(it) }
                dialog.dismiss()
            }

            else -> {
                // The airline and status lists may be null, and a null or empty selection puts no
                // constraint on that category.
                val selectedAirlines = activity.airlineFilters?.filter { it.selected }
                val selectedStatus = activity.statusFilters?.filter { it.selected }
                val selectedTimes = activity.timeFilters.filter { it.selected }

                // A flight is kept only when all three checks pass. A null flights list makes
                // filtered null, which the empty branch below handles.
                val filtered = activity.flights?.filter { flight ->
                    val matchAirline =
                        selectedAirlines.isNullOrEmpty() || selectedAirlines.any { it.title == flight.airline?.airlineName }

                    val matchStatus =
                        selectedStatus.isNullOrEmpty() || selectedStatus.any { it.title == flight.flightStatus }

                    val matchTime =
                        if (selectedTimes.isNotEmpty()) {
                            // This uses the arrival's scheduled time, reduced to HH:mm. A flight
                            // with no scheduled time does not match, and parse throws on any text
                            // that isn't yyyy-MM-ddTHH:mm:ss.
                            val depTimeRaw = flight.arrival?.scheduled?.toString() ?: return@filter false
                            // Both formats use the default time zone, so the HH:mm output is the
                            // clock time written in the text.
                            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            val outputFormat = SimpleDateFormat("HH:mm")
                            val depTimeStr =
                                outputFormat.format(inputFormat.parse(depTimeRaw)) // e.g. "12:00"

                            // Each title is split on '-' into start and end, as in "06:00-12:00".
                            // Zero-padded HH:mm strings sort in time order, so plain string
                            // comparison works, with start inclusive and end exclusive. For
                            // "22:00-06:00", start is after end, so 23:15 and 05:30 match and
                            // 12:00 does not. Equal start and end match every time, and a title
                            // without '-' makes range[1] throw.
                            selectedTimes.any { filter ->
                                val range = filter.title.split("-")
                                val start = range[0]
                                val end = range[1]

                                // a range whose start is not before its end wraps past midnight
                                if (start < end) {
                                    depTimeStr >= start && depTimeStr < end
                                } else {
                                    depTimeStr >= start || depTimeStr < end
                                }
                            }
                        } else {
                            true
                        }

                    matchAirline && matchStatus && matchTime
                }?.toList()

                // On an empty result onRoutesFiltered is not called and the adapter keeps its old
                // items.
                if (filtered == null || filtered.size == 0) {
                    activity.binding?.noData?.show()
                    activity.binding?.mRecycleView?.hide()
                    activity.binding?.ll?.hide()
                } else {
                    activity.onRoutesFiltered(filtered!!)
                    activity.binding?.noData?.hide()
                    activity.binding?.mRecycleView?.show()

                    // The adapter gets its own copy, so the inserts below leave filtered
                    // unchanged.
                    activity.adapter?.let { adapter ->
                        adapter.items = ArrayList(filtered)

                        // For non-purchasers, blank Data() entries are inserted wherever
                        // AppUtils.isSevenDayMultiple(i) holds. The bound is re-read as the list
                        // grows, so the positions the inserts add are checked too.
                        if (!Slave.hasPurchased(adapter.context)) {
                            var i = 0
                            while (i < adapter.items!!.size) {
                                if (AppUtils.isSevenDayMultiple(i)) {
                                    adapter.items!!.add(i, Data())
                                }
                                // After an insert at i, the former item sits at i + 1, which the
                                // next pass checks.
                                i++
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
