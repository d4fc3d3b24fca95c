/*
 * Turns a long press on a history row into the start of multi-selection for the airport list (kind
 * 0), the flight list (kind 1) or the route list (any other kind). Each branch switches the
 * adapter into selection mode and marks the pressed position. It adds the item to the selected set
 * only if it was not already marked, refreshes the whole list, and then reports the selection
 * count, followed by onHistoryClear. The kind numbers here differ from the ones
 * HistoryItemClickListener uses.
 */
package com.galrifen.aviationstack.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.utils.HistoryEnum
import java.io.Serializable

class HistoryItemLongClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val item: Serializable,
    private val kind: Int
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                val historyAirportAdapter = adapter as HistoryAirportAdapter
                val airportDataModel = item as AirportDataModel
                // A long press enters selection mode and marks this row. The flag has just been
                // set to true, so the following check adds the item unless it was already selected.
                historyAirportAdapter.selectionMode = true
                // Read before the flag is overwritten. For example, pressing an unmarked row while
                // two others are selected gives wasChecked false and a count of 3, while pressing
                // an already marked row leaves the count at 2.
                val wasChecked = historyAirportAdapter.selectedFlags!!.get(position)
                historyAirportAdapter.selectedFlags!![position] = true

                if (historyAirportAdapter.selectedFlags!!.get(position)) {
                    if (!wasChecked) historyAirportAdapter.selectedItems?.add(airportDataModel)
                } else {
                    historyAirportAdapter.selectedItems?.remove(airportDataModel)
                }

                // A full refresh rather than a single-item one, since selectionMode applies to the
                // whole adapter.
                historyAirportAdapter.notifyDataSetChanged()
                val selectedCount = historyAirportAdapter.selectedItems?.size!!
                historyAirportAdapter.clickListener.onHistoryItemDelete(
                    HistoryEnum.Airport,
                    selectedCount
                )
                // onHistoryClear follows onHistoryItemDelete, so the listener already has the
                // count when this call arrives.
                historyAirportAdapter.clickListener.onHistoryClear(HistoryEnum.Airport)
                // Returning false leaves the long press unconsumed, so the view's default
                // long-click handling may still run.
                return false
            }

            1 -> {
                val historyFlightAdapter = adapter as HistoryFlightAdapter
                val flightDataModel = item as FlightDataModel
                historyFlightAdapter.selectionMode = true
                // The flight branch repeats the airport steps using checkedStates and
                // historyClickListener.
                val wasChecked = historyFlightAdapter.checkedStates!!.get(position)
                historyFlightAdapter.checkedStates!![position] = true

                if (historyFlightAdapter.checkedStates!!.get(position)) {
                    if (!wasChecked) historyFlightAdapter.selectedItems?.add(flightDataModel)
                } else {
                    historyFlightAdapter.selectedItems?.remove(flightDataModel)
                }
                historyFlightAdapter.notifyDataSetChanged()
                val selectedItemCount = historyFlightAdapter.selectedItems?.size!!
                historyFlightAdapter.historyClickListener.onHistoryItemDelete(
                    HistoryEnum.Flight,
                    selectedItemCount
                )
                historyFlightAdapter.historyClickListener.onHistoryClear(HistoryEnum.Flight)


                return false
            }

            else -> {
                val historyRouteAdapter = adapter as HistoryRouteAdapter
                val recentItemModel = item as RouteDataModel
                historyRouteAdapter.selectionMode = true
                // The route branch repeats the same steps for the route adapter.
                val wasChecked = historyRouteAdapter.checkedStates!!.get(position)
                historyRouteAdapter.checkedStates!![position] = true

                if (historyRouteAdapter.checkedStates!!.get(position)) {
                    if (!wasChecked) historyRouteAdapter.selectedItems?.add(recentItemModel)
                } else {
                    historyRouteAdapter.selectedItems?.remove(recentItemModel)
                }
                historyRouteAdapter.notifyDataSetChanged()
                val selectedCount = historyRouteAdapter.selectedItems?.size!!
                historyRouteAdapter.historyClickListener.onHistoryItemDelete(
                    HistoryEnum.Route,
                    selectedCount
                )
                historyRouteAdapter.historyClickListener.onHistoryClear(HistoryEnum.Route)
                return false
            }
        }
    }
}
