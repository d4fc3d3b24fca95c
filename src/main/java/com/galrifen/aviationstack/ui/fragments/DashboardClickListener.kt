/*
 * Routes taps on the dashboard's tiles to one of six actions, chosen by the option number fixed at
 * construction. Options 0 to 4 first check connectivity using the fragment's live context. When
 * online, they open a dialog fragment on the activity's support fragment manager under a fixed tag
 * and log an analytics event; all but option 2 also ask the fragment for a dashboard ad. When
 * offline, they open the connection check instead. Any other option navigates to the more screen,
 * logs an event and requests a full-screen ad, with no connectivity check.
 */
package com.galrifen.aviationstack.ui.fragments

import android.view.View
import androidx.navigation.findNavController
import com.galrifen.aviationstack.ui.activities.MainActivity
import com.galrifen.aviationstack.ui.dialogfragments.AirportSearchFragment
import com.galrifen.aviationstack.ui.dialogfragments.CancelledFlightFragment
import com.galrifen.aviationstack.ui.dialogfragments.FlightRouteFragment
import com.galrifen.aviationstack.ui.dialogfragments.FlightSearchFragment
import com.galrifen.aviationstack.ui.dialogfragments.ScheduledFlightFragment
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.Utils
import engine.app.adshandler.AHandler
import engine.app.analytics.analyticsEvent

/**
 * option is never validated. WorldMapFragment passes 0 to 5, and any value outside 0 to 4 takes
 * the else branch, so 5 and, for example, 9 both open the more screen.
 */
class DashboardClickListener(private val fragment: WorldMapFragment, private val option: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (option) {
            0 -> {
                // getContext() is the Fragment's own accessor, not WorldMapFragment's retained
                // context field. It returns null once the fragment is detached, and then the tap
                // does nothing at all.
                fragment.getContext()?.let {
                    if (Utils.isNetworkAvailable(it)) {
                        val flightBottomSheetFragment = ScheduledFlightFragment()
                        flightBottomSheetFragment.show(
                            fragment.requireActivity().supportFragmentManager,
                            "ScheduledFlightFragment"
                        )
                        analyticsEvent(it, "SCHEDULED_FLIGHT")
                        // The second string differs per option (scheflights, cancflights,
                        // byairport, byroute), while the first is always Dashboard.
                        fragment.showDashboardAd("Dashboard", "scheflights")
                    } else {
                        // When offline, no dialog, analytics event or ad is produced; only the
                        // connection check is opened.
                        AppUtils.openCheckConnection(it)
                    }
                }

            }
            1 -> {
                fragment.getContext()?.let {
                    if (Utils.isNetworkAvailable(it)) {
                        val flightBottomSheetFragment = CancelledFlightFragment()
                        flightBottomSheetFragment.show(
                            fragment.requireActivity().supportFragmentManager,
                            "CancelledFlightFragment"
                        )
                        analyticsEvent(it, "CANCELLED_FLIGHT")
                        fragment.showDashboardAd("Dashboard", "cancflights")
                    } else {
                        AppUtils.openCheckConnection(it)
                    }
                }
            }
            2 -> {
                fragment.getContext()?.let {
                    if (Utils.isNetworkAvailable(it)) {
                        val flightBottomSheetFragment = FlightSearchFragment()
                        flightBottomSheetFragment.show(
                            fragment.requireActivity().supportFragmentManager,
                            "FlightSearchFragment"
                        )
                        // Searching by flight is the only online branch that does not call
                        // showDashboardAd.
                        analyticsEvent(it, "BY_FLIGHT")
                    } else {
                        AppUtils.openCheckConnection(it)
                    }
                }

            }
            3 -> {
                fragment.getContext()?.let {
                    if (Utils.isNetworkAvailable(it)) {
                        val airportSearchFragment = AirportSearchFragment()
                        airportSearchFragment.show(
                            fragment.requireActivity().supportFragmentManager, "AirportSearchFragment"
                        )
                        analyticsEvent(it, "BY_AIRPORT")
                        fragment.showDashboardAd("Dashboard", "byairport")
                    } else {
                        AppUtils.openCheckConnection(it)
                    }
                }

            }
            4 -> {
                fragment.getContext()?.let {
                    if (Utils.isNetworkAvailable(it)) {
                        val flightBottomSheetFragment = FlightRouteFragment()
                        flightBottomSheetFragment.show(
                            fragment.requireActivity().supportFragmentManager,
                            "FlightRouteFragment"
                        )
                        analyticsEvent(it, "BY_ROUTES")
                        fragment.showDashboardAd("Dashboard", "byroute")
                    } else {
                        AppUtils.openCheckConnection(it)
                    }
                }

            }
            else -> {
                (fragment.context as? MainActivity)?.let {
                    // Here fragment.context is the retained field on WorldMapFragment, which
                    // survives detaching. The safe cast skips the whole branch unless that context
                    // is a MainActivity, and navigation goes through the activity's nav host
                    // rather than the fragment's controller.
                    it.findNavController(R.id.nav_host_main).navigate(R.id.moreFragment)
                    analyticsEvent(it, "DASHBOARD_MORE")
                    // Unlike options 0 to 4, this branch neither checks connectivity nor goes
                    // through showDashboardAd; it requests the ad from the AHandler singleton
                    // directly.
                    AHandler.getInstance().showFullAds(it, "More", "DEFAULT")
                }
            }
        }
    }
}
