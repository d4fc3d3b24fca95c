/*
 * Handles a click on one control of the airport screen, with actionType picking the branch: 0
 * shows the airport details, 1 opens a weather dialog for the airport's city, 2 requests arrivals,
 * 3 shows departures, and any other value opens the filter bottom sheet. Every branch reads or
 * drives state held by AirportDetailsActivity: airportData, flights, flightStatus, airlineFilters
 * and binding. Branches 0 and 1 need airportData loaded first. Branches 2 and 3 swap the list's
 * column headers and highlight their own tab while clearing the other. The filter branch builds a
 * new sheet on every click and passes tab and button clicks on to FilterClickListener and
 * ActivityClickListener.
 */
package com.galrifen.aviationstack.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrifen.aviationstack.ui.adapter.FilterAdapter
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.ui.dialogfragments.WeatherDialogFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.analytics.logEvent

/**
 * Each control gets its own instance, and actionType stays fixed for that instance.
 */
class AirportClickListener(
    private val activity: AirportDetailsActivity,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val data = activity.airportData
                // The !! throws a NullPointerException while airportData is still null, so this
                // branch needs the airport loaded first.
                activity.showAirportDetails(activity, data!!, true)
            }
            1 -> {
                // This throws a NullPointerException when either airportData or its cityName is
                // null.
                val location = activity.airportData?.cityName!!
                val fragment = WeatherDialogFragment()
                val bundle = Bundle()
                // The fragment gets the city only through this argument bundle, under the key
                // weatherLocation.
                bundle.putString("weatherLocation", location)
                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, "WeatherDialogFragment")
                logEvent(activity, "WEATHER_PROMPT")
            }
            2 -> {
                val code = activity.airportData?.iataCode
                // The IATA code may be null here, and it is passed on unchecked.
                activity.requestForArrival(code)
                val binding = activity.binding
                // For arrivals, the columns show arrival time and origin. Branch 3 switches them
                // back to departure time and destination.
                binding?.tvFlightTime?.text = activity.getString(R.string.arr_time)
                binding?.tvLocationHeader?.text = activity.getString(R.string.origin)
                // Arrival is highlighted and departure cleared, so only one tab looks active.
                // Branch 3 does the mirror image.
                activity.selectViews(binding?.llArrival, binding?.ivArrival, binding?.tvArrival)
                BaseActivity.deselectViews(binding?.llDeparture, binding?.ivDeparture, binding?.tvDeparture)
            }

            3 -> {
                val code = activity.airportData?.iataCode
                val flightList = activity.flights
                val binding = activity.binding
                // A new search runs only when the list exists but is empty. A non-empty list is
                // shown as it stands, without another request. The spinner replaces the list
                // while searching.
                if(flightList != null && flightList.size == 0) {
                    binding?.llLoading?.show()
                    binding?.mRecycleView?.hide()
                    binding?.noData?.hide()

                    // The results come back through RequestForDepartureListener, which holds the
                    // activity. The first argument is null and the airport's IATA code is the
                    // second.
                    com.tools.flighttracker.utils.Utils.searchFlights(activity,
                        null,
                        code,
                        activity.flightStatus,
                        RequestForDepartureListener(activity))
                }
                else
                {
                    // This branch also runs when flights is null, and then the !! throws. A
                    // non-empty list is rebound to the adapter without a new request.
                    activity.setDepartureAdapter(activity.flights!!)
                }
                binding?.tvFlightTime?.text = activity.getString(R.string.dep_time)
                binding?.tvLocationHeader?.text = activity.getString(R.string.destination)
                activity.selectViews(binding?.llDeparture, binding?.ivDeparture, binding?.tvDeparture)
                BaseActivity.deselectViews(binding?.llArrival, binding?.ivArrival, binding?.tvArrival)
            }

            else -> {
                // Any actionType other than 0 to 3 lands here, so the filter sheet is the
                // fallback.
                logEvent(activity, "FILTER_PROMPT")
                // The show listener below captures this var, so it is only assigned once the
                // dialog is actually shown.
                var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
                val dialog = BottomSheetDialog(activity)
                // The view is inflated without a parent because setContentView places it inside
                // the dialog's own container.
                val layout = activity.layoutInflater.inflate(R.layout.custom_filter_prompt, null)
                dialog.setContentView(layout)
                val close = layout.findViewById<AppCompatImageView>(R.id.ivClose)
                close.setOnClickListener {
                    dialog.dismiss()
                }
                val btnClearAll = layout.findViewById<AppCompatButton>(R.id.btnClearAll)
                val btnApply = layout.findViewById<AppCompatButton>(R.id.btnApply)
                val tvAirline = layout.findViewById<AppCompatTextView>(R.id.tvAirline)
                val tvAirport = layout.findViewById<AppCompatTextView>(R.id.tvAirport)
                val tvTime = layout.findViewById<AppCompatTextView>(R.id.tvTime)
                val tvStatus = layout.findViewById<AppCompatTextView>(R.id.tvStatus)

                val mRecyclerView = layout.findViewById<RecyclerView>(R.id.mRecyclerView)
                mRecyclerView.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                mRecyclerView.setHasFixedSize(true)
                // All four tab listeners share one adapter, so tapping a tab replaces the items in
                // the same list.
                val filterAdapter = FilterAdapter()
                mRecyclerView.adapter = filterAdapter

                // The sheet opens on the airline tab with the airline options.
                AirportDetailsActivity.selectOnly(tvAirline, tvStatus, tvTime, tvAirport)
                // When airlineFilters is null, the list starts empty even though the airline tab
                // is highlighted.
                activity.airlineFilters?.let {
                    filterAdapter.setItems(it)
                }
                // Each FilterClickListener gets the tapped tab first, then the other three tabs,
                // then the shared adapter and an index from 0 to 3.
                tvAirline.setOnClickListener(
                    FilterClickListener(
                        activity,
                        tvAirline,
                        tvStatus,
                        tvTime,
                        tvAirport,
                        filterAdapter,
                        0
                    )
                )
                tvTime.setOnClickListener(
                    FilterClickListener(
                        activity,
                        tvTime,
                        tvStatus,
                        tvAirline,
                        tvAirport,
                        filterAdapter,
                        1
                    )
                )
                tvAirport.setOnClickListener(
                    FilterClickListener(
                        activity,
                        tvAirport,
                        tvAirline,
                        tvTime,
                        tvStatus,
                        filterAdapter,
                        2
                    )
                )
                tvStatus.setOnClickListener(
                    FilterClickListener(
                        activity,
                        tvStatus,
                        tvAirline,
                        tvTime,
                        tvAirport,
                        filterAdapter,
                        3
                    )
                )
                // Clear All and Apply share one listener class, told apart by index 0 and 1. Both
                // get the dialog so they can act on the sheet.
                btnClearAll.setOnClickListener(
                    ActivityClickListener(activity, dialog, 0)
                )
                btnApply.setOnClickListener(
                    ActivityClickListener(activity, dialog, 1)
                )
                // The Material sheet container exists only after the dialog is shown. It is looked
                // up here and set to STATE_EXPANDED so the sheet opens at full height rather than
                // at its peek height.
                dialog.setOnShowListener {
                    val bottomSheetDialog = it as BottomSheetDialog
                    val parentLayout =
                        bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    parentLayout?.let { it1 ->
                        bottomSheetBehavior = BottomSheetBehavior.from(it1)
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                dialog.show()
            }
        }
    }
}
