/*
 * Fills the flight-details screen of FlightDetailsActivity from the activity's flightData,
 * departureAirport and arrivalAirport, or, for two kind values, just calls f on its scroll view. A
 * single run pass writes departure fields, then arrival fields, then live position, then duration
 * and distance, then the status badge. Besides setting views, it writes results back into
 * activity.emptyTextA, emptyTextB, emptyText and flightStatus. Every view access goes through the
 * nullable binding, so with no binding the views are left alone, but those activity fields are
 * still assigned.
 */
package com.galrifen.aviationstack.ui.activities

import android.text.Html
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.FlightStatus
import com.tools.flighttracker.utils.Utils
import com.tools.weather.utils.Prefs
import com.tools.weather.view.hide

/**
 * The kind value picks the action: 0 and 1 only touch the scroll view, and any other value
 * repopulates every view from the activity's current data.
 */
class FlightDetailsUpdater(
    val activity: FlightDetailsActivity,
    val kind: Int
) : Runnable{
    override fun run() {
        when (kind){
            // 130 and 33 are the downward and upward focus directions
            0 -> {
                activity.binding?.scrollView?.f(130)
            }
            1 -> {
                activity.binding?.scrollView?.f(33)
            }
            else -> {
                val departure = activity.flightData?.departure
                val arrival = activity.flightData?.arrival
                // When flight or iataCode is null, toString on the null yields the literal text
                // "null", which is then shown underlined.
                val ident = "<u>" + activity.flightData?.flight?.iataCode.toString() + "</u>"

                activity.binding?.flightNumber?.text = Html.fromHtml(ident)
                activity.binding?.airlineName?.text = activity.flightData?.airline?.airlineName
                activity.binding?.departureIata?.text = departure?.iataCode
                activity.binding?.departureCity?.text = activity.departureAirport?.cityName
                activity.binding?.departureAirportName?.text = departure?.airportName
                // Placeholder shown for any missing gate, terminal or baggage value, on both the
                // departure and arrival sides.
                val zoneText = "NA"
                activity.binding?.departureDate?.text = Utils.formatDate(departure?.scheduled)

                val gate = departure?.gate ?: zoneText
                val terminal = departure?.terminal ?: zoneText
                activity.binding?.departureTerminal?.text = terminal
                activity.binding?.departureGate?.text = gate
                activity.binding?.departureDetails?.schedule?.text =
                    Utils.formatTimeOrNa(
                        activity,
                        departure?.scheduled
                    )
                // The actual time falls back to the scheduled time, and the formatted result is
                // kept on the activity and shown in both departureTime and the details actual
                // field.
                val actual = departure?.actual ?: departure?.scheduled
                activity.emptyTextA = Utils.formatTimeOrNa(activity, actual)
                val delayA = departure?.delay
                // Red text is applied only when a delay is present, and nothing here sets a colour
                // when it is absent.
                if (delayA != null) {
                    activity.binding?.departureDetails?.actual?.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_E10000))
                    activity.binding?.departureTime?.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_E10000))
                    activity.binding?.delayedTime?.text = activity.resources.getString(R.string.delayed_time, Utils.formatDuration(delayA))
                }
                activity.binding?.departureTime?.text = activity.emptyTextA
                activity.binding?.departureDetails?.actual?.text = activity.emptyTextA
                activity.binding?.departureDetails?.timeZone?.text = departure?.timezone

                activity.binding?.departureDetails?.city?.text = activity.departureAirport?.cityName
                activity.binding?.departureDetails?.airport?.text = departure?.airportName
                // Joins the localized labels with the values, e.g. terminal "2" and a missing gate
                // give terminal label + " 2(" + gate label + " NA)", with no space before the
                // parenthesis.
                activity.binding?.departureDetails?.terminal?.text = activity.resources.getString(R.string.terminal) + " " + terminal + "(" + activity.resources.getString(R.string.gate) + " " + gate + ")"
                activity.binding?.departureDetails?.iata?.text = departure?.iataCode
                activity.binding?.departureDetails?.icao?.text = departure?.icaoCode
                activity.binding?.departureDetails?.airport?.text = departure?.airportName
                activity.binding?.departureDetails?.country?.text = activity.departureAirport?.countryName
                activity.binding?.departureDetails?.countryIso?.text = activity.departureAirport?.countryIso2


                activity.binding?.arrivalIata?.text = arrival?.iataCode
                activity.binding?.arrivalCity?.text = activity.arrivalAirport?.cityName
                activity.binding?.arrivalAirportName?.text = arrival?.airportName
                activity.binding?.arrivalDate?.text = Utils.formatDate(arrival?.scheduled)
                val gateB = arrival?.gate ?: zoneText
                val terminalB = arrival?.terminal ?: zoneText
                activity.binding?.arrivalTerminal?.text = terminalB
                activity.binding?.arrivalBaggage?.text = arrival?.baggage ?: zoneText
                activity.binding?.arrivalDetails?.schedule?.text =
                    Utils.formatTimeOrNa(
                        activity,
                        arrival?.scheduled
                    )
                // Same fallback as departure: arrival actual if present, otherwise scheduled,
                // stored in emptyTextB.
                val actualB = arrival?.actual ?: arrival?.scheduled
                activity.emptyTextB = Utils.formatTimeOrNa(activity, actualB)
                val delayB = arrival?.delay
                if (delayB != null) {
                    activity.binding?.arrivalDetails?.actual?.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_E10000))
                    activity.binding?.arrivalTime?.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_E10000))
                    // delayedTime is the same view written for the departure delay, so when both
                    // sides have a delay the arrival delay text is the one left showing.
                    activity.binding?.delayedTime?.text = activity.resources.getString(R.string.delayed_time, Utils.formatDuration(delayB))
                }
                activity.binding?.arrivalTime?.text = activity.emptyTextB
                activity.binding?.arrivalDetails?.actual?.text = activity.emptyTextB
                activity.binding?.arrivalDetails?.timeZone?.text = arrival?.timezone

                activity.binding?.arrivalDetails?.city?.text = activity.arrivalAirport?.cityName
                activity.binding?.arrivalDetails?.airport?.text = arrival?.airportName
                activity.binding?.arrivalDetails?.terminal?.text = activity.resources.getString(R.string.terminal) + " " + terminalB + "(" + activity.resources.getString(R.string.gate) + " " + gateB + ")"
                activity.binding?.arrivalDetails?.iata?.text = arrival?.iataCode
                activity.binding?.arrivalDetails?.icao?.text = arrival?.icaoCode
                activity.binding?.arrivalDetails?.airport?.text = arrival?.airportName
                activity.binding?.arrivalDetails?.country?.text = activity.arrivalAirport?.countryName
                activity.binding?.arrivalDetails?.countryIso?.text = activity.arrivalAirport?.countryIso2


                // Live coordinates and destination are written only when live data exists;
                // otherwise those views keep whatever text they already held.
                val live = activity.flightData?.live
                if (live != null) {
                    activity.binding?.liveLongitude?.text = live.longitude.toString()
                    activity.binding?.liveLatitude?.text = live.latitude.toString()
                    activity.binding?.liveDestination?.text = activity.arrivalAirport?.cityName
                }
                // Duration and distance need both scheduled times; each endpoint then uses its
                // actual time when known and the scheduled time otherwise, together with both
                // timezones.
                if (departure?.scheduled != null)
                    if (arrival?.scheduled != null){
                        activity.emptyText = Utils.calculateFlightDuration(
                            departure.actual ?: departure.scheduled!!,
                            arrival.actual ?: arrival.scheduled!!,
                            departure.timezone,
                            arrival.timezone)

                        // Requires both airport records and their latitude and longitude to be
                        // non-null whenever both scheduled times exist; a missing one throws
                        // NullPointerException at the !! here.
                        val departCoordinate = LatLng(activity.departureAirport?.latitude!!.toDouble(), activity.departureAirport?.longitude!!.toDouble())
                        val arrivalCoordinate = LatLng(activity.arrivalAirport?.latitude!!.toDouble(), activity.arrivalAirport?.longitude!!.toDouble())
                        // SphericalUtil returns the great-circle distance in metres.
                        val distance = SphericalUtil.computeDistanceBetween(departCoordinate, arrivalCoordinate)
                        // The preference defaults to true (kilometres) when unset. For 1,234,567
                        // m: kilometres is round(1234.567) = 1235, and miles is round(1234567 ×
                        // 0.000621371 ≈ 767.12) = 767.
                        val text = if (Prefs(activity).preferences.getBoolean("KEY_DISTANCE_UNIT", true))
                            Math.round(distance / 1000).toString() + activity.resources.getString(R.string.km_sign)
                        else
                            Math.round(distance * 0.000621371).toString() + activity.resources.getString(R.string.miles_sign)

                        // Shows the formatted duration and the distance joined by ", ".
                        activity.binding?.durationDistance?.text = activity.emptyText + ", " + text
                    }

                // The checks compare the status with ignoreCase false, so matching is
                // case-sensitive, and a null status matches none of the strings. Order matters:
                // landed and cancelled are tested before live data, so they win even when live
                // data is present.
                if (activity.flightData?.flightStatus.equals("landed", false)) {
                    activity.flightStatus = FlightStatus.landed
                    activity.binding?.statusButton?.text = activity.resources.getString(R.string.arrived)
                    activity.binding?.statusButton?.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_arrived)
                } else if (activity.flightData?.flightStatus.equals("cancelled", false)) {
                    activity.flightStatus = FlightStatus.cancelled
                    activity.binding?.statusButton?.text = activity.resources.getString(R.string.cancelled)
                    activity.binding?.statusButton?.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_cancelled)
                } else if (activity.flightData?.live != null || activity.flightData?.flightStatus.equals("active", false)) {
                    activity.flightStatus = FlightStatus.enroute
                    activity.binding?.statusButton?.text = activity.resources.getString(R.string.en_route)
                    activity.binding?.statusButton?.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_enroute)
                    activity.binding?.routeImage?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_route_live))
                } else if (activity.flightData?.flightStatus.equals("active", false)) {
                    activity.flightStatus = FlightStatus.active
                    activity.binding?.statusButton?.text = activity.resources.getString(R.string.en_route)
                    activity.binding?.statusButton?.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_enroute)
                    activity.binding?.routeImage?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_route_live))
                } else if (activity.flightData?.flightStatus.equals("scheduled", false)) {
                    activity.flightStatus = FlightStatus.scheduled
                    activity.binding?.statusButton?.text = activity.resources.getString(R.string.scheduled)
                    activity.binding?.statusButton?.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_scheduled)
                } else {
                    activity.binding?.statusImage?.hide()
                    activity.binding?.statusButton?.hide()
                }
            }
        }
    }
}
