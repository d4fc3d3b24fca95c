/*
 * Handles the route-search dialog's buttons, with caseIndex choosing the action. Index 0 validates
 * the departure and arrival picks, records the route in the history on a background coroutine, and
 * at once opens the route details with an ad. Indexes 1 and 2 clear an input, 3 opens the route
 * history, and 4 and 5 switch to the flight or airport search dialog. Any other index closes the
 * dialog.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.view.View
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.utils.HistoryEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlightRouteClickListener(
    private val fragment: FlightRouteFragment,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                // Each airport is checked twice, first for empty text and then for a null
                // selection, with the same message each time. Departure is checked before arrival,
                // and the first failure wins.
                if (fragment.binding?.departureInput?.text?.isEmpty() == true) {
                    val message = fragment.fragmentContext?.resources?.getString(R.string.please_select_an_departure_airport)
                    fragment.showToast(message.toString())
                } else if (fragment.departureAirport == null) {
                    val message = fragment.fragmentContext?.resources?.getString(R.string.please_select_an_departure_airport)
                    fragment.showToast(message.toString())
                } else if (fragment.binding?.arrivalInput?.text?.isEmpty() == true) {
                    val message = fragment.fragmentContext?.resources?.getString(R.string.please_select_an_arrival_airport)
                    fragment.showToast(message.toString())
                } else if (fragment.arrivalAirport == null) {
                    val message = fragment.fragmentContext?.resources?.getString(R.string.please_select_an_arrival_airport)
                    fragment.showToast(message.toString())
                } else if (fragment.departureAirport?.iataCode.toString() == fragment.arrivalAirport?.iataCode.toString()) {
                    val message = fragment.fragmentContext?.resources?.getString(R.string.please_check_airports_are_not_correct)
                    fragment.showToast(message.toString())
                } else {
                    // The branches above stop on a null departure or arrival, so these reads find
                    // values while the fields stay unchanged.
                    val departure = fragment.departureAirport!!
                    val arrival = fragment.arrivalAirport!!

                    val routeModel = RouteDataModel()
                    // The current time in milliseconds is the record's creation time.
                    routeModel.createdAt = System.currentTimeMillis()
                    // The key joins the two codes with an underscore, so LHR and JFK give
                    // "LHR_JFK", and swapping the airports gives a different key.
                    routeModel.depIataArrIata = "${departure.iataCode}_${arrival.iataCode}"
                    routeModel.departureAirport = departure.airportName
                    routeModel.departureIata = departure.iataCode
                    routeModel.departureCityName = departure.cityName
                    routeModel.departureCountryIso2 = departure.countryIso2
                    routeModel.departureCountryFlag = departure.countryFlag
                    routeModel.arrivalAirport = arrival.airportName
                    routeModel.arrivalIata = arrival.iataCode
                    routeModel.arrivalCityName = arrival.cityName
                    routeModel.arrivalCountryIso2 = arrival.countryIso2
                    routeModel.arrivalCountryFlag = arrival.countryFlag

                    // Stores the searched route in the history off the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        // The scope is tied to no lifecycle, so the insert keeps running after the
                        // dialog closes.
                        insertData(fragment, departure, arrival, routeModel)
                    }

                    // This runs right after launch without waiting for the insert, and
                    // fragmentContext!! throws if the fragment has no context.
                    AppUtils.openRoutesDetails(fragment.fragmentContext!!, fragment.departureAirport!!, fragment.arrivalAirport!!)
                    fragment.showAd("ROUTE_PAGE", "DEFAULT")
                }
            }

            1 -> fragment.binding?.departureInput?.setText("")

            2 -> fragment.binding?.arrivalInput?.setText("")

            3 -> {
                AppUtils.openHistory(fragment.fragmentContext!!, HistoryEnum.Route)
                fragment.showAd("DEFAULT", "HISTORY_PAGE")
            }

            4 -> {
                // runDelayed is called before the new dialog is shown, the same order the
                // dialog-switch branches in the other listeners use.
                fragment.runDelayed()

                val newFragment = FlightSearchFragment()
                val manager = fragment.requireActivity().supportFragmentManager
                newFragment.show(manager, "FlightSearchFragment")
            }

            5 -> {
                fragment.runDelayed()

                val newFragment = AirportSearchFragment()
                val manager = fragment.requireActivity().supportFragmentManager
                newFragment.show(manager, "AirportSearchFragment")
            }

            else -> fragment.dismiss()
        }
    }
}
