package com.galrifen.aviationstack.ui.activities

import androidx.navigation.a
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.analytics.logEvent

class MainNavigationRunnable(val activity: MainActivity, val action: Int) : Runnable {
    override fun run() {
        // Action 0 and any value other than 1 run identical steps.
        when (action) {
            0 -> {
                val backStackEntry = activity.navController?.f()
                // Nothing runs when navController or the entry returned by f() is null.
                if (backStackEntry != null) {
                    val destinationId = backStackEntry.id
                    // b() runs only when n returns true; k(destinationId) runs in both cases.
                    if (activity.navController?.n(destinationId, true, false) == true) {
                        activity.navController?.b()
                    }
                    activity.navController?.k(destinationId)
                }
            }
            1 -> {
                activity.a().k(R.id.moreFragment)
                // The event is logged after the k call for moreFragment.
                logEvent(activity, "DASHBOARD_MORE")
            }
            else -> {
                val backStackEntry = activity.navController?.f()
                if (backStackEntry != null) {
                    val destinationId = backStackEntry.id
                    if (activity.navController?.n(destinationId, true, false) == true) {
                        activity.navController?.b()
                    }
                    activity.navController?.k(destinationId)
                }
            }
        }
    }
}
