/*
 * Applies fetched results to one of three screens chosen by action: 0 fills FlightNumberActivity
 * with flight-number results, 1 fills AirlineDetailsActivity with one airline, and any other value
 * hands a route list to RoutesDetailsActivity. Both activity and items are cast without checks, so
 * each action must arrive with the matching activity subclass and item type or a
 * ClassCastException follows. For action 0 the flights are split by scheduled departure date into
 * two lists on the activity and shown through two adapters, with empty Data placeholders added for
 * users who have not purchased. When the activity manages history, the first flight is then saved
 * and a local refresh broadcast is sent.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galrifen.aviationstack.ui.adapter.FlightNumberAdapter
import com.galrifen.aviationstack.ui.adapter.FlightNumberPreviousAdapter
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.tools.flighttracker.helper.response.AirlineData
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.model.FlightDataModel
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.server.v2.Slave
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class ActivityDataRunnable(val activity: BaseActivity, val items: Any?, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity as FlightNumberActivity
                activity.binding?.llLoading?.hide()
                // Unchecked cast: the elements are only treated as Data when read below.
                val dataList = items as List<Data>

                if (dataList.isNotEmpty()) {
                    for (i in dataList.indices) {
                        val model = dataList[i]
                        // A missing departure or scheduled time gives the text "null", which the
                        // parse below rejects, landing in its catch.
                        val date = model.departure?.scheduled.toString()
                        val cal: Calendar = Calendar.getInstance()
                        // Today's date in the device's default time zone, used as the comparison
                        // key.
                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val new_date = try {
                            dateFormat.format(cal.time)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        val dateFormat2: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        val dateFormat3: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val date2 = try {
                            // DateFormat.parse(String) may stop before the end of the text, so a
                            // trailing zone suffix after the seconds is ignored, and only the
                            // yyyy-MM-dd part is kept.
                            dateFormat3.format(dateFormat2.parse(date))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }

                        // Both strings use the yyyy-MM-dd pattern, so the check matches when the
                        // scheduled date equals today. Such flights go to previousFlightList and
                        // every other flight to todayFlightList. Both lists are appended to and
                        // are not cleared here.
                        if (!new_date.contains(date2)) {
                            activity.todayFlightList.add(model)
                        } else {
                            activity.previousFlightList.add(dataList[i])
                        }

                        if (i == dataList.size - 1) {
                            break
                        }
                    }

                    // previousFlightList feeds rvFlights through FlightNumberAdapter. When it is
                    // empty, tvNoFlights is shown instead.
                    if (activity.previousFlightList.size != 0) {
                        activity.binding?.rvFlights?.show()
                        activity.binding?.tvNoFlights?.hide()
                        val aviationAdapter = FlightNumberAdapter()
                        aviationAdapter.context = activity
                        // ArrayList(...) copies the list, so placeholder insertions do not change
                        // the activity's list.
                        val flightItems = ArrayList(activity.previousFlightList)
                        aviationAdapter.items = flightItems

                        // Non-purchasing users get an empty Data slot inserted into the list
                        if (!Slave.hasPurchased(activity)) {
                            // Either branch inserts one placeholder at index 1 of any non-empty
                            // list. For example, three flights become [f0, Data(), f1, f2].
                            if (flightItems.size == 1) {
                                flightItems.add(1, Data())
                            } else {
                                for (i in 0 until flightItems.size) {
                                    if (i == 1) {
                                        aviationAdapter.items!!.add(i, Data())
                                    }
                                }
                            }
                        }
                        activity.binding?.rvFlights?.adapter = aviationAdapter
                    } else {
                        activity.binding?.tvNoFlights?.show()
                        activity.binding?.rvFlights?.hide()
                    }

                    // todayFlightList feeds rvPreviousFlights through FlightNumberPreviousAdapter.
                    // When it is empty, that section's title and list are both hidden.
                    if (activity.todayFlightList.size != 0) {
                        val adapter = FlightNumberPreviousAdapter()
                        adapter.context = activity
                        val flightItems = ArrayList(activity.todayFlightList)
                        adapter.flights = flightItems

                        // Non-purchasing users get an empty Data slot at every sixth position
                        if (!Slave.hasPurchased(activity)) {
                            val size = flightItems.size
                            var i = 0
                            while (i < size) {
                                // i runs over the original size, so placeholders go at 6, 12, 18
                                // and so on, below that size. For example, 13 flights get
                                // placeholders at 6 and 12, giving 15 entries.
                                if (i == 6 || (i % 6 == 0 && i > 6)) {
                                    adapter.flights.add(i, Data())
                                }
                                i++
                            }
                        }
                        activity.binding?.rvPreviousFlights?.adapter = adapter
                    } else {
                        activity.binding?.tvPreviousTitle?.hide()
                        activity.binding?.rvPreviousFlights?.hide()
                    }

                    // Shown for every non-empty result, whichever sections were hidden above.
                    activity.binding?.nestedScrollView?.show()

                    if (activity.manageHistory) {
                        // Taken from the unfiltered response, whose first element exists because
                        // of the emptiness check above.
                        val item: Data? = dataList[0]
                        val dashboardModel = FlightDataModel()
                        dashboardModel.createdAt = System.currentTimeMillis()

                        dashboardModel.flightIataCode = item?.flight?.iataCode
                        dashboardModel.flightNumber = item?.flight?.number
                        dashboardModel.airlineName = item?.airline?.airlineName
                        dashboardModel.airlineIataCode = item?.airline?.iataCode
                        dashboardModel.departureAirport = item?.departure?.airportName
                        dashboardModel.departureIataCode = item?.departure?.iataCode
                        dashboardModel.departureTerminal = item?.departure?.terminal
                        // Departure and arrival times are stored from the estimated fields, not
                        // the scheduled ones used for sorting.
                        dashboardModel.departureTime = item?.departure?.estimated
                        dashboardModel.arrivalAirport = item?.arrival?.airportName
                        dashboardModel.arrivalIataCode = item?.arrival?.iataCode
                        dashboardModel.arrivalTerminal = item?.arrival?.terminal
                        dashboardModel.arrivalTime = item?.arrival?.estimated
                        dashboardModel.isHistory = true

                        InsertAndUpdateDataTask(activity, item, dashboardModel).run()

                        // The intent is built only after InsertAndUpdateDataTask has run.
                        val intent = Intent("flightRefreshReceiver")
                        // LocalBroadcastManager delivers only to receivers in this app registered
                        // for the flightRefreshReceiver action.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                    }
                } else {
                    // An empty response leaves the flight lists and scroll view untouched.
                    activity.binding?.noData?.show()
                }
            }
            1 -> {
                activity as AirlineDetailsActivity
                activity.binding?.apply {
                    val model = items as AirlineData
                    tvAirlineTitle.text = model.airlineName
                    tvCountryHeader.text = model.countryName
                    tvAirlineName.text = model.airlineName
                    tvIataCode.text = model.iataCode
                    tvStatus.text = model.status
                    tvType.text = model.type
                    tvFleetSize.text = model.fleetSize
                    tvFleetAverageAge.text = model.fleetAverageAge
                    // A null founding date is shown as "NA".
                    tvDateFounded.text = (model.dateFounded ?: "NA").toString()
                    tvCountryName.text = model.countryName
                    tvCountryIso2.text = model.countryIso2
                    tvIcaoCode.text = model.icaoCode
                    tvIataPrefixAccounting.text = model.iataPrefixAccounting.toString()
                    tvCallsign.text = model.callsign
                    tvHubCode.text = model.hubCode
                }
            }
            else -> {
                activity as RoutesDetailsActivity
                activity.binding?.llLoading?.hide()
                val routeList = items as List<Data>

                if (routeList.isNotEmpty()) {
                    // The list is stored on the activity before showRoutes draws it.
                    activity.flights = routeList
                    activity.showRoutes(routeList)
                } else {
                    // Loading is already hidden, so an empty route list leaves only noData
                    // visible.
                    activity.binding?.noData?.show()
                }
            }
        }
    }
}
