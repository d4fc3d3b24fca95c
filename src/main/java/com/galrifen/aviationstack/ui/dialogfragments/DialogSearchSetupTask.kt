/*
 * Wires one search dialog's list and input fields, with caseIndex selecting which of seven dialog
 * types the fragment is cast to. For each type, run first checks that the shared AirportsAllData
 * or AirlinesAllData singleton holds a non-null list. If the list is null, it returns without
 * attaching anything. The matching setup method builds an adapter over that list, saves it on the
 * fragment, sets it on the RecyclerView and adds TextWatchers to the inputs. Each
 * addTextChangedListener call appends another watcher, so running the task twice on the same views
 * makes every keystroke reach two watchers.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import com.galrifen.aviationstack.ui.adapter.AirlineAdapter
import com.galrifen.aviationstack.ui.adapter.AirportAdapter
import com.galrifen.aviationstack.ui.adapter.RouteAirportAdapter
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.flighttracker.helper.handler.AirportsAllData

/**
 * Fills the list of the search dialog picked by [caseIndex] with the loaded
 * airports or airlines and hooks up its search fields.
 */
class DialogSearchSetupTask(
    private val fragment: BaseDialogFragment,
    private val caseIndex: Int
) : Runnable {

    override fun run() {
        // Indexes 0 to 5 pick a type directly, and every other value, negative ones included,
        // falls to the scheduled-flight branch. A fragment of the wrong type throws
        // ClassCastException.
        when (caseIndex) {
            0 -> {
                if (AirportsAllData.getInstance().airports != null) {
                    setupAirportAdapter(fragment as AirportSearchFragment)
                }
            }

            1 -> {
                if (AirportsAllData.getInstance().airports != null) {
                    setupCancelledAirportAdapter(fragment as CancelledAirportFragment)
                }
            }

            2 -> {
                if (AirlinesAllData.getInstance().airlines != null) {
                    setupCancelledFlightAdapter(fragment as CancelledFlightFragment)
                }
            }

            // There is no null check here because setupFlightRouteAdapter does its own.
            3 -> setupFlightRouteAdapter(fragment as FlightRouteFragment)

            4 -> {
                if (AirlinesAllData.getInstance().airlines != null) {
                    setupFlightSearchAdapter(fragment as FlightSearchFragment)
                }
            }

            5 -> {
                if (AirportsAllData.getInstance().airports != null) {
                    setupScheduledAirportAdapter(fragment as ScheduledAirportFragment)
                }
            }

            else -> {
                if (AirlinesAllData.getInstance().airlines != null) {
                    setupScheduledFlightAdapter(fragment as ScheduledFlightFragment)
                }
            }
        }
    }

    private fun setupAirportAdapter(fragment: AirportSearchFragment) {
        val airports = AirportsAllData.getInstance().airports
        val adapter = AirportAdapter(fragment, airports, fragment)
        fragment.airportAdapter = adapter
        // If binding is null, the adapter is still created and stored on the fragment but never
        // shown, and no watcher is added.
        fragment.binding?.mRecyclerView?.setAdapter(adapter)

        fragment.binding?.autoAirport?.addTextChangedListener(AirportSearchTextWatcher(fragment))
    }

    private fun setupCancelledAirportAdapter(fragment: CancelledAirportFragment) {
        val airports = AirportsAllData.getInstance().airports
        val adapter = AirportAdapter(fragment, airports, fragment)
        fragment.adapter = adapter
        fragment.binding?.mRecyclerView?.setAdapter(adapter)

        fragment.binding?.autoAirport?.addTextChangedListener(SearchTextWatcher(fragment))
    }

    private fun setupCancelledFlightAdapter(fragment: CancelledFlightFragment) {
        val airlines = AirlinesAllData.getInstance().airlines
        val adapter = AirlineAdapter(fragment, airlines, fragment)
        fragment.adapter = adapter
        fragment.binding?.recyclerView?.setAdapter(adapter)

        // The airline field, named autoAirportInput, and the flight-number field each get their
        // own watcher nested in CancelledFlightFragment.
        fragment.binding?.autoAirportInput?.addTextChangedListener(CancelledFlightFragment.AirportSearchTextWatcher(fragment))
        fragment.binding?.flightNumberInput?.addTextChangedListener(CancelledFlightFragment.FlightNumberTextWatcher(fragment))
    }

    /**
     * Both lists are built from the same airports list. Each list has its own click listener, so
     * departure and arrival stay separate.
     */
    private fun setupFlightRouteAdapter(fragment: FlightRouteFragment) {
        // The list is checked here rather than in run, so a null list leaves both route lists and
        // both inputs unwired.
        val airports = AirportsAllData.getInstance().airports
        if (airports != null) {
            val departureAdapter = RouteAirportAdapter(airports, DepartureItemClickListener(fragment))
            fragment.departureAdapter = departureAdapter
            fragment.binding?.departureRecyclerView?.adapter = departureAdapter

            val arrivalAdapter = RouteAirportAdapter(airports, ArrivalItemClickListener(fragment))
            fragment.arrivalAdapter = arrivalAdapter
            fragment.binding?.arrivalRecyclerView?.adapter = arrivalAdapter

            fragment.binding?.departureInput?.addTextChangedListener(DepartureSearchWatcher(fragment))
            fragment.binding?.arrivalInput?.addTextChangedListener(ArrivalSearchWatcher(fragment))
        }
    }

    private fun setupFlightSearchAdapter(fragment: FlightSearchFragment) {
        val airlines = AirlinesAllData.getInstance().airlines
        val adapter = AirlineAdapter(fragment, airlines, fragment)
        fragment.airlineAdapter = adapter
        fragment.binding?.recyclerView?.setAdapter(adapter)

        fragment.binding?.autoAirportInput?.addTextChangedListener(AirlineSearchWatcher(fragment))
        // The flight-number field gets a ClearButtonWatcher, while the airline field gets the
        // AirlineSearchWatcher.
        fragment.binding?.flightNumberInput?.addTextChangedListener(ClearButtonWatcher(fragment))
    }

    private fun setupScheduledAirportAdapter(fragment: ScheduledAirportFragment) {
        val airports = AirportsAllData.getInstance().airports
        val adapter = AirportAdapter(fragment, airports, fragment)
        fragment.adapter = adapter
        fragment.binding?.recyclerView?.setAdapter(adapter)

        fragment.binding?.autoAirportInput?.addTextChangedListener(ScheduledAirportSearchWatcher(fragment))
    }

    private fun setupScheduledFlightAdapter(fragment: ScheduledFlightFragment) {
        val airlines = AirlinesAllData.getInstance().airlines
        val adapter = AirlineAdapter(fragment, airlines, fragment)
        fragment.adapter = adapter
        fragment.binding?.recyclerView?.setAdapter(adapter)

        // This dialog's views are named autoAirport and flightNumber, unlike the autoAirportInput
        // and flightNumberInput used by the other airline dialogs.
        fragment.binding?.autoAirport?.addTextChangedListener(ScheduledFlightFragment.ImplementSearch1(fragment))
        fragment.binding?.flightNumber?.addTextChangedListener(ScheduledFlightFragment.ImplementSearch2(fragment))
    }
}
