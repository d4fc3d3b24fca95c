/*
 * Handles clicks on history rows and billing plan rows, using kind to decide how the adapter and
 * item arguments are cast. Kinds 0, 2 and 4 handle a checkbox click in the airport, flight and
 * route history lists: each copies the checkbox into the adapter's per-position flags, adds the
 * item to or removes it from the adapter's selected set, and reports the new selection count.
 * Kinds 1, 3 and 5 handle a row click, which either clicks the row's checkbox in selection mode or
 * asks to edit the row. Kind 6 and every other value handle a billing plan click for two list
 * themes, gated by the premium flags in Slave.
 */
package com.galrifen.aviationstack.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.utils.HistoryEnum
import engine.app.analytics.logEvent
import engine.app.inapp.adaptor.BillingListAdapterTheme2
import engine.app.inapp.adaptor.BillingListAdaptertheme1
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave
import java.io.Serializable

/**
 * adapter and item are declared as Any because their meaning depends on kind; in the billing
 * kinds, adapter holds the Billing plan and item holds the list adapter.
 */
class HistoryItemClickListener(
    private val adapter: Any,
    private val item: Any,
    private val position: Int,
    private val kind: Int
) :
    View.OnClickListener {

    /**
     * Takes position before item and passes all four values to the primary constructor unchanged.
     */
    constructor(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        item: Serializable,
        kind: Int
    ) : this(adapter, item, position, kind)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val historyAirportAdapter = adapter as HistoryAirportAdapter
                val airportDataModel = item as AirportDataModel
                // The checkbox has already toggled when onClick runs, so isChecked is the new
                // state; selectedFlags must be non-null and large enough for this position.
                historyAirportAdapter.selectedFlags!![position] = (v as CheckBox).isChecked

                if ((v as CheckBox).isChecked) {
                    historyAirportAdapter.selectedItems?.add(airportDataModel)
                } else {
                    historyAirportAdapter.selectedItems?.remove(airportDataModel)
                }
                // The count sent on is the selected set's size after this change: with two rows
                // already selected, ticking a third sends 3. selectedItems must be non-null here.
                val selectedCount = historyAirportAdapter.selectedItems?.size!!
                historyAirportAdapter.clickListener.onHistoryItemDelete(
                    HistoryEnum.Airport,
                    selectedCount
                )
            }

            1 -> {
                val historyAirportAdapter2 = adapter as HistoryAirportAdapter
                val contentViewHolder = item as RecyclerView.ViewHolder
                // In selection mode a row tap calls performClick on the row's checkbox, which
                // toggles it and fires that checkbox's own click listener; outside selection mode
                // the tap reports an edit of this position.
                if (historyAirportAdapter2.selectionMode) {
                    (contentViewHolder as HistoryAirportAdapter.ContentViewHolder).checkBox.performClick()
                } else {
                    historyAirportAdapter2.clickListener.onHistoryItemEdit(
                        HistoryEnum.Airport,
                        position
                    )
                }
            }

            2 -> {
                val historyFlightAdapter = adapter as HistoryFlightAdapter
                val flightDataModel = item as FlightDataModel
                // Flight version of the kind 0 flow, using checkedStates and historyClickListener
                // in place of selectedFlags and clickListener.
                historyFlightAdapter.checkedStates!![position] = (v as CheckBox).isChecked
                if ((v as CheckBox).isChecked) {
                    historyFlightAdapter.selectedItems?.add(flightDataModel)
                } else {
                    historyFlightAdapter.selectedItems?.remove(flightDataModel)
                }
                historyFlightAdapter.historyClickListener.onHistoryItemDelete(
                    HistoryEnum.Flight,
                    historyFlightAdapter.selectedItems?.size!!
                )
            }

            3 -> {
                val historyFlightAdapter2 = adapter as HistoryFlightAdapter
                val contentViewHolder2 = item as RecyclerView.ViewHolder
                // Same row-tap routing as kind 1, for the flight list.
                if (historyFlightAdapter2.selectionMode) {
                    (contentViewHolder2 as HistoryFlightAdapter.ContentViewHolder).checkBox.performClick()
                } else {
                    historyFlightAdapter2.historyClickListener.onHistoryItemEdit(
                        HistoryEnum.Flight,
                        position
                    )
                }
            }

            4 -> {
                val historyRouteAdapter = adapter as HistoryRouteAdapter
                val routeDataModel = item as RouteDataModel
                // Route version of the same checkbox flow.
                historyRouteAdapter.checkedStates!![position] = (v as CheckBox).isChecked
                if ((v as CheckBox).isChecked) {
                    historyRouteAdapter.selectedItems?.add(routeDataModel)
                } else {
                    historyRouteAdapter.selectedItems?.remove(routeDataModel)
                }
                historyRouteAdapter.historyClickListener.onHistoryItemDelete(
                    HistoryEnum.Route,
                    historyRouteAdapter.selectedItems?.size!!
                )
            }

            5 -> {
                val historyRouteAdapter2 = adapter as HistoryRouteAdapter
                val contentViewHolder3 = item as RecyclerView.ViewHolder
                // Same row-tap routing as kind 1, for the route list.
                if (historyRouteAdapter2.selectionMode) {
                    (contentViewHolder3 as HistoryRouteAdapter.ContentViewHolder).checkBox.performClick()
                } else {
                    historyRouteAdapter2.historyClickListener.onHistoryItemEdit(HistoryEnum.Route, position)
                }
            }

            6 -> {
                val billingItem = adapter as Billing
                val adapterTheme2 = item as BillingListAdapterTheme2
                // A yearly subscriber may still pick the "pro" plan
                if (Slave.IS_PRO || !Slave.IS_YEARLY || !billingItem.billing_type.equals("pro")) {
                    // Inside the gate, every pro or yearly user is stopped here, so only a user
                    // with neither flag reaches the per-plan purchase check.
                    if (Slave.IS_PRO || Slave.IS_YEARLY) {
                        Toast.makeText(
                            adapterTheme2.context,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // isPurchased is asked about this plan's billing_type; a match stops the click
                    // with the same message.
                    if (adapterTheme2.isPurchased(billingItem.billing_type)) {
                        Toast.makeText(
                            adapterTheme2.context,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                logEvent(adapterTheme2.context, "BILLING_PAGE_ITEM_CLICK")
                // The new position is stored before notifyDataSetChanged redraws the list, and the
                // listener receives the row position as the billing id.
                adapterTheme2.selectedPosition = position
                val billing_id = position
                adapterTheme2.itemClickListener.onItemClick(billing_id, v)
                adapterTheme2.notifyDataSetChanged()
            }

            else -> {
                // Theme1 counterpart of kind 6 with the same gate and messages; any kind below 0
                // or above 6 also lands here.
                val billingItem2 = adapter as Billing
                val adapterTes21 = item as BillingListAdaptertheme1
                // A yearly subscriber may still pick the "pro" plan
                if (Slave.IS_PRO || !Slave.IS_YEARLY || !billingItem2.billing_type.equals("pro")) {
                    if (Slave.IS_PRO || Slave.IS_YEARLY) {
                        Toast.makeText(
                            adapterTes21.context,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    if (adapterTes21.isPurchased(billingItem2.billing_type)) {
                        Toast.makeText(
                            adapterTes21.context,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                logEvent(adapterTes21.context, "BILLING_PAGE_ITEM_CLICK")
                adapterTes21.selectedPosition = position
                adapterTes21.itemClickListener.onItemClick(position, v)
                adapterTes21.notifyDataSetChanged()
            }
        }
    }
}
