/*
 * Handles clicks for two screens, and caseIndex decides how host and target are cast. Cases 0 and
 * 1 treat them as AirportDetailsActivity and its filter BottomSheetDialog: case 0 resets the time
 * filters and shows the full list again, and case 1 filters the visible arrivals or departures and
 * gives the result to the matching adapter. Any other case treats host as a CheckBox and target as
 * SplashActivity, and continues only once the box is ticked. If the constructor arguments do not
 * match the types a case expects, the cast throws ClassCastException.
 */
package com.galrifen.aviationstack.ui.activities

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.analytics.logEvent

/**
 * Shared click handler: cases 0 and 1 belong to the airport filter sheet,
 * any other case to the splash privacy checkbox.
 */
class ActivityClickListener(
    val host: KeyEvent.Callback,
    val target: Any,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseIndex) {
        0 -> {
            // Clears the time filters and shows the unfiltered list again
            val activity = host as AirportDetailsActivity
            val dialog = target as BottomSheetDialog
            // Only the time filters are unselected here; the airline, airport and status
            // selections keep their state.
            activity.timeFilters.filter { it.selected }.forEach { it.selected = false }
            // Whether llArrival is selected tells which tab is showing; the matching list must
            // already be loaded, or !! throws.
            if (activity.binding?.llArrival?.isSelected == true) activity.setArrivalAdapter(activity.arrivals!!)
            else activity.setDepartureAdapter(activity.departures!!)
            dialog.dismiss()
        }

        1 -> {
            // Applies the selected airline, airport, status and time filters
            val activity = host as AirportDetailsActivity
            val dialog = target as BottomSheetDialog
            // Each category list is null or empty when nothing applies, and isNullOrEmpty then
            // lets every flight through for that category.
            val ail = activity.airlineFilters?.filter { it.selected }
            val air = activity.airportFilters?.filter { it.selected }
            val sts = activity.statusFilters?.filter { it.selected }
            val time = activity.timeFilters.filter { it.selected }
            val isArr = activity.binding?.llArrival?.isSelected == true
            // A flight must match any one selected title inside each category and must pass every
            // category. For example, with airlines A and B and the status landed selected, a
            // landed B flight is kept, but a landed C flight or a delayed A flight is dropped.
            val filteredList = if (isArr) {
                // For arrivals, the airport filter is checked against the departure airport and
                // the time filter against the scheduled arrival time.
                activity.arrivals?.filter {
                    (ail.isNullOrEmpty() || ail.any { af -> af.title == it.airline?.airlineName }) &&
                            (air.isNullOrEmpty() || air.any { af -> af.title == it.departure?.airportName }) &&
                            (sts.isNullOrEmpty() || sts.any { af -> af.title == it.flightStatus }) &&
                            (time.isEmpty() || AirportDetailsActivity.findTimeFilter(
                                it.arrival?.scheduled.toString(),
                                ArrayList(time)
                            ) != null)
                }
            } else {
                // For departures it is the other way round: the airport filter uses the arrival
                // airport and the time filter uses the scheduled departure time.
                activity.departures?.filter {
                    (ail.isNullOrEmpty() || ail.any { af -> af.title == it.airline?.airlineName }) &&
                            (air.isNullOrEmpty() || air.any { af -> af.title == it.arrival?.airportName }) &&
                            (sts.isNullOrEmpty() || sts.any { af -> af.title == it.flightStatus }) &&
                            (time.isEmpty() || AirportDetailsActivity.findTimeFilter(
                                it.departure?.scheduled.toString(),
                                ArrayList(time)
                            ) != null)
                }
            }
            // An empty result shows the noData placeholder in place of the list.
            if (filteredList?.isEmpty() == true) {
                activity.binding?.noData?.let { it.show() }
                activity.binding?.mRecycleView?.let { it.hide() }
            } else {
                activity.binding?.noData?.let { it.hide() }
                activity.binding?.mRecycleView?.let { it.show() }
                (if (isArr) activity.arrivalAdapter else activity.departureAdapter)?.setItems(filteredList)
            }
            dialog.dismiss()
        }

        else -> {
            val activity = target as SplashActivity
            val checkBox = host as CheckBox
            // When ticked, the first-run flag is cleared in preferences twice, once as a boolean
            // and once as the string "false", before the app is launched.
            if (checkBox.isChecked) {
                activity.preferences?.setFirstTime(false)
                activity.preferences?.setFirsttimeString("false")
                (activity as SplashActivity).launchApp()
            } else {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.please_read_and_accept),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // This event is logged on every click, whether or not the box was ticked.
            activity.logEvent("SPLASH_START")
        }
    }
    }
}
