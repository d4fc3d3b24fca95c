/*
 * Handles clicks on the route screen, where mode decides what the loosely typed constructor values
 * are. Modes 0, 1 and 2 are filter tabs: each passes the clicked tab first and the other three
 * tabs after it to RoutesDetailsActivity.selectOnly, then loads the airline, time or status filter
 * list into the FilterAdapter. Any other mode toggles an airport favourite: it flips a shared
 * flag, relabels textView and writes an AirportDataModel to the repository on a background
 * executor. Each branch casts owner, the three views and payload to the types it needs, so a value
 * of another type throws ClassCastException.
 */
package com.galrifen.aviationstack.ui.activities

import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.galrifen.aviationstack.ui.adapter.FilterAdapter
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.repository.AirportRepository
import app.data.dbtasks.AirportWriteTask
import kotlin.jvm.internal.Ref
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class RouteActionClickListener(
    private val owner: Any,
    private val textView: AppCompatTextView,
    private val firstView: KeyEvent.Callback,
    private val secondView: Any,
    private val thirdView: Any,
    private val payload: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = owner as RoutesDetailsActivity

                val tvStatus = firstView as AppCompatTextView
                val tvTime = secondView as AppCompatTextView
                val tvAirport = thirdView as AppCompatTextView
                // In modes 0 to 2, payload is the adapter whose items are swapped for the chosen
                // list.
                val adapter = payload as FilterAdapter

                RoutesDetailsActivity.selectOnly(textView, tvStatus, tvTime, tvAirport)
                // A null airline list leaves the adapter's items as they were; mode 2 does the
                // same for statuses.
                activity.airlineFilters?.let { adapter.setItems(it) }
            }

            1 -> {
                val activity = owner as RoutesDetailsActivity

                val tvStatus = firstView as AppCompatTextView
                val tvAirline = secondView as AppCompatTextView
                val tvAirport = thirdView as AppCompatTextView
                val adapter = payload as FilterAdapter

                RoutesDetailsActivity.selectOnly(textView, tvStatus, tvAirline, tvAirport)
                // timeFilters is non-null, so this tab always replaces the items.
                adapter.setItems(activity.timeFilters)
            }

            2 -> {
                val activity = owner as RoutesDetailsActivity

                val tvAirline = firstView as AppCompatTextView
                val tvTime = secondView as AppCompatTextView
                val tvAirport = thirdView as AppCompatTextView
                val adapter = payload as FilterAdapter

                RoutesDetailsActivity.selectOnly(textView, tvAirline, tvTime, tvAirport)
                activity.statusFilters?.let { adapter.setItems(it) }
            }

            else -> {
                // The Ref holders are shared with the code that built this listener, so the
                // toggled flag and any stored model carry over between clicks.
                val isFavourite = owner as Ref.BooleanRef
                val activity = firstView as BaseActivity

                val favModel = secondView as Ref.ObjectRef<AirportDataModel>
                val repository = thirdView as AirportRepository

                val airportData = payload as AirportData
                // The flag is flipped first, so the label and the write below both see the new
                // state: becoming a favourite shows R.string.added, and leaving shows
                // R.string.add.
                if (!isFavourite.element) {
                    isFavourite.element = true
                    textView.text = activity.resources.getString(R.string.added)
                } else {
                    isFavourite.element = false
                    textView.text = activity.resources.getString(R.string.add)
                }

                // An existing model is updated with write mode 0. Each click starts its own
                // single-thread executor, so the database write runs off the UI thread.
                favModel.element ?.let {
                    // Only favorite is changed on the stored model before it is passed to the
                    // write task.
                    it.favorite = isFavourite.element
                    val executor: Executor = Executors.newSingleThreadExecutor()
                    executor.execute(
                        AirportWriteTask(
                            repository, it, 0
                        )
                    )
                } ?: let {
                    // With no stored model, a new one is built from airportData and written with
                    // mode 1 (insert). timestamp is the click time in epoch milliseconds.
                    val airportDataModel = AirportDataModel()
                    airportDataModel.timestamp = System.currentTimeMillis()
                    airportDataModel.airportIata = airportData.iataCode
                    airportDataModel.cityIataCode = airportData.cityIataCode
                    airportDataModel.icaoCode = airportData.icaoCode
                    airportDataModel.countryIso2 = airportData.countryIso2
                    airportDataModel.airportName = airportData.airportName
                    airportDataModel.countryName = airportData.countryName
                    airportDataModel.cityName = airportData.cityName
                    airportDataModel.countryFlag = airportData.countryFlag
                    airportDataModel.timezone = airportData.timezone
                    airportDataModel.gmt = airportData.gmt
                    airportDataModel.favorite = isFavourite.element
                    val executor: Executor = Executors.newSingleThreadExecutor()
                    executor.execute(
                        AirportWriteTask(
                            repository, airportDataModel, 1
                        )
                    )
                }
            }
        }
    }
}
