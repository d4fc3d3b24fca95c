/*
 * Shows the user's first favourite flight from the local flight database on a home-screen widget,
 * or a no-data panel when there is no such flight or it has landed. For each placed instance,
 * onUpdate builds a RemoteViews and reads the favourites on an IO coroutine. It then derives a
 * status from the departure and arrival times, fills the flight fields on a Main coroutine and
 * pushes the views with updateAppWidget. In the same loop it attaches click handlers to the same
 * views. Tapping the data or no-data panel opens SplashActivity. Tapping the refresh icon
 * broadcasts to RefreshWidgetReceiver, which sends an update broadcast back so that onUpdate runs
 * again.
 */
package com.galrifen.aviationstack.ui.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.galrifen.aviationstack.ui.activities.SplashActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.repository.FlightRepository
import com.tools.flighttracker.utils.FlightStatus
import com.tools.flighttracker.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As an AppWidgetProvider, onUpdate runs whenever an ACTION_APPWIDGET_UPDATE broadcast reaches it,
 * including the one RefreshWidgetReceiver sends.
 */
class MyFlightWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val componentName =
            ComponentName(
                context,
                MyFlightWidget::class.java
            )
        // The ids come from AppWidgetManager for this provider, not from the appWidgetIds
        // argument, so every placed instance is redrawn whichever ids the broadcast named.
        val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
        for (appWidgetId in widgetIds) {
            // A fresh RemoteViews is made for each instance, and both the coroutine and the
            // click-handler code below write into this one object.
            val views = RemoteViews(
                context.packageName,
                R.layout.widget_flight
            )

            // The database read runs off the main thread, and the loop does not wait for it, so
            // the intent setup below runs straight after the launch.
            CoroutineScope(Dispatchers.IO).launch {
                // The flights the user follows are the favourites stored in the flight database.
                val request = FlightRepository(context)
                val flights = request.database?.getFlightDao()?.getFavouriteFlights()
                // An empty list shows only the no-data panel and the refresh icon. A null list (no
                // database or DAO) goes to the else branch, where flightData is null and status
                // becomes landed, which ends in the same no-data layout.
                if (flights != null && flights.size == 0) {
                    views.setViewVisibility(
                        R.id.ivRefresh,
                        View.VISIBLE
                    )
                    views.setViewVisibility(
                        R.id.no_data,
                        View.VISIBLE
                    )

                    views.setViewVisibility(
                        R.id.widget_data,
                        View.GONE
                    )
                    appWidgetManager.updateAppWidget(
                        appWidgetId,
                        views
                    )
                } else {
                    // Only the first favourite is shown, and here the list is either non-empty or
                    // null.
                    val flightData: FlightDataModel? = flights?.get(0)

                    // Both times are turned into epoch millis. With departure at 10:00 and arrival
                    // at 12:00, the status is scheduled at 09:00, enroute at 11:00 and landed at
                    // 13:00. A missing departure time always gives landed.
                    val r = flightData?.departureTime?.let { Utils.getTimeInMillis(it) }
                    val r1 = flightData?.arrivalTime?.let { Utils.getTimeInMillis(it) }
                    // Derive the status from the departure and arrival times
                    val status = if (r == null) {
                        "landed"
                    } else if (r > System.currentTimeMillis()) {
                        "scheduled"
                    } else if (r1 == null || r1 < System.currentTimeMillis()) {
                        "landed"
                    } else if (System.currentTimeMillis() in r..r1) {
                        "enroute"
                    } else {
                        "landed"
                    }

                    println("MyFlightWidget.onUpdate ${flights?.size} ${flightData} $status")

                    // A landed flight is treated like no flight and falls back to the no-data
                    // panel. Reaching the inner block means r was non-null, so departureTime is
                    // non-null there.
                    if (flightData != null && status != "landed") {
                        // The RemoteViews texts are set on a Main coroutine, started from inside
                        // the IO coroutine, and the views are pushed once all fields are filled.
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            println("MyFlightWidget.onUpdate ${flightData.flightIataCode}")

                            val statusTxt = Utils.getFlightStatusText(context, status)
                            views.setTextViewText(
                                R.id.tvStatus,
                                statusTxt
                            )

                            // The !! holds because a status other than landed needs a non-null r,
                            // which needs a non-null departureTime.
                            val timeDiff =
                                Utils.getTimeRemaining(flightData.departureTime!!, null)
                            // For enroute, r1 was non-null, so arrivalTime is present when this
                            // value is used in the "Arrival In" text.
                            val remaining =
                                flightData.arrivalTime?.let { Utils.getTimeRemaining(it, null) }

                            // Only scheduled and enroute reach this point, so the text is either
                            // "Started In" with the time to departure or "Arrival In" with the
                            // time to arrival. valueOf would throw for a string that is not a
                            // FlightStatus name.
                            views.setTextViewText(
                                R.id.tvRemaining,
                                when (FlightStatus.valueOf(status)) {
                                    FlightStatus.active, FlightStatus.enroute -> {
                                        "Arrival In: $remaining"
                                    }

                                    FlightStatus.landed -> {
                                        context.resources.getString(
                                            R.string.arrived
                                        )
                                    }

                                    FlightStatus.scheduled -> {
                                        "Started In: $timeDiff"
                                    }

                                    FlightStatus.cancelled -> {
                                        context.resources.getString(
                                            R.string.cancelled
                                        )
                                    }

                                    else -> {
                                        ""
                                    }
                                }
                            )
                            views.setTextViewText(
                                R.id.tvFlightNo,
                                flightData.flightIataCode
                            )
                            views.setTextViewText(
                                R.id.tvAirlineName,
                                flightData.airlineName
                            )
                            views.setTextViewText(
                                R.id.departureCity,
                                flightData.departureAirport
                            )
                            views.setTextViewText(
                                R.id.arrivalCity,
                                flightData.arrivalAirport
                            )
                            views.setTextViewText(
                                R.id.tvDepartureTerminal,
                                flightData.departureTerminal
                            )
                            views.setTextViewText(
                                R.id.tvGate,
                                flightData.arrivalGate
                            )
                            views.setTextViewText(
                                R.id.departureIata,
                                flightData.departureIataCode
                            )
                            views.setTextViewText(
                                R.id.arrivalIata,
                                flightData.arrivalIataCode
                            )
                            views.setTextViewText(
                                R.id.tvDepartureTime,
                                Utils.formatTime(
                                    context,
                                    flightData.departureTime
                                )
                            )
                            views.setTextViewText(
                                R.id.tvArrivalTime,
                                Utils.formatTime(
                                    context,
                                    flightData.arrivalTime
                                )
                            )
                            // Switches to the data layout by showing the data panel and hiding the
                            // no-data panel. The refresh icon is visible in every outcome.
                            views.setViewVisibility(
                                R.id.ivRefresh,
                                View.VISIBLE
                            )

                            views.setViewVisibility(
                                R.id.widget_data,
                                View.VISIBLE
                            )
                            views.setViewVisibility(
                                R.id.no_data,
                                View.GONE
                            )

                            // These updateAppWidget calls are the only places in onUpdate that
                            // send views to the host, so the click handlers set on the same object
                            // travel with them.
                            appWidgetManager.updateAppWidget(
                                appWidgetId,
                                views
                            )
                        }
                    } else {
                        views.setViewVisibility(
                            R.id.ivRefresh,
                            View.VISIBLE
                        )
                        views.setViewVisibility(
                            R.id.no_data,
                            View.VISIBLE
                        )

                        views.setViewVisibility(
                            R.id.widget_data,
                            View.GONE
                        )
                        appWidgetManager.updateAppWidget(
                            appWidgetId,
                            views
                        )
                    }
                }
            }

            // Tapping either panel opens SplashActivity with the extras click_type=deeplink and
            // click_value=DL_KEY_FAVOURITE. NEW_TASK is needed to start an activity from a
            // non-activity context, and CLEAR_TASK replaces any existing task.
            val activityIntent =
                Intent(
                    context,
                    SplashActivity::class.java
                ).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra(
                        "click_type",
                        "deeplink"
                    )
                    putExtra(
                        "click_value",
                        "DL_KEY_FAVOURITE"
                    )
                }
            // On Android 12 (S) and later a PendingIntent must state its mutability, hence
            // FLAG_MUTABLE there. Earlier versions use FLAG_UPDATE_CURRENT, so an existing
            // PendingIntent takes on this intent's extras. Request code 0 with the same intent
            // means every instance shares one PendingIntent.
            val activityPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context, 0, activityIntent, PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    activityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            // An explicit broadcast to RefreshWidgetReceiver, whose onReceive does not check the
            // action or the category set here.
            val refreshIntent =
                Intent(
                    context,
                    RefreshWidgetReceiver::class.java
                ).apply {
                    addCategory(context.packageName)
                    action =
                        "CUSTOM_WIDGET_REFRESH"
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

            // Follows the same version split as the activity PendingIntent, and request code 0
            // again gives one shared broadcast for all instances.
            val clickRefreshIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context, 0, refreshIntent, PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    refreshIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            views.setOnClickPendingIntent(
                R.id.widget_data,
                activityPendingIntent
            )

            views.setOnClickPendingIntent(
                R.id.no_data,
                activityPendingIntent
            )

            // The refresh icon fires the refresh broadcast, so one tap redraws every instance
            // through RefreshWidgetReceiver and onUpdate.
            views.setOnClickPendingIntent(
                R.id.ivRefresh,
                clickRefreshIntent
            )
            views.setEmptyView(
                R.id.widget_data,
                R.id.no_data
            )


            appWidgetManager.notifyAppWidgetViewDataChanged(
                appWidgetId,
                R.id.ivRefresh
            )
        }
    }
}
