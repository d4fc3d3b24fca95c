package com.galrifen.aviationstack.ui.activities

import androidx.navigation.findNavController
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.analytics.logEvent

class MainNavigationRunnable(val activity: MainActivity, val action: Int) : Runnable {
    override fun run() {
        // Action 0 and any value other than 1 run identical steps.
        when (action) {
            0 -> {
                val backStackEntry = activity.navController?.currentDestination
                // Nothing runs when navController or its current destination is null.
                if (backStackEntry != null) {
                    val destinationId = backStackEntry.id
                    // The destination is popped and then navigated to again, which reloads it.
                    activity.navController?.popBackStack(destinationId, true)
                    activity.navController?.navigate(destinationId)
                }
            }
            1 -> {
                activity.findNavController(R.id.nav_host_main).navigate(R.id.moreFragment)
                // The event is logged after navigating to moreFragment.
                logEvent(activity, "DASHBOARD_MORE")
            }
            else -> {
                val backStackEntry = activity.navController?.currentDestination
                if (backStackEntry != null) {
                    val destinationId = backStackEntry.id
                    activity.navController?.popBackStack(destinationId, true)
                    activity.navController?.navigate(destinationId)
                }
            }
        }
    }
}
