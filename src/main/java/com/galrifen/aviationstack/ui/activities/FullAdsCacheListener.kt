/*
 * Tells SplashActivity that the full-screen ad cache has finished, and handles a load and a
 * failure the same way. Each callback sets fullAdsFinished, then checks bannerFinished. If both
 * are done, a first run shows the start button, and a later run calls launchApp. SplashActivity's
 * banner callbacks set the other flag and make the mirror check, so whichever of the two finishes
 * last moves the splash on.
 */
package com.galrifen.aviationstack.ui.activities

import android.util.Log
import engine.app.listener.OnCacheFullAdLoaded

class FullAdsCacheListener(private val activity: SplashActivity): OnCacheFullAdLoaded {
    override fun onCacheFullAdFailed() {
        Log.d("Rowan SplashActivity", "openDashboardThroughFullAdsCacheFailed ${activity.bannerFinished}")

        activity.fullAdsFinished = true
        if (activity.preferences != null && activity.preferences!!.isFirsttime && activity.bannerFinished) {
            activity.showButtonAfterAdsLoad("openDashboardThroughFullAdsCacheFailed", true)
        }

        // The != true test also passes when preferences is null, so a missing preferences object
        // leads to launchApp instead of the button.
        if (activity.preferences?.isFirsttime != true && activity.bannerFinished) {
            try {
                activity.launchApp()
            } catch (e: Exception) {
                e.printStackTrace()
                println("Rowan SplashActivity exception splash 1 $e")
            }
        }
    }

    override fun onCacheFullAdLoaded() {
        Log.d("Rowan SplashActivity", "openDashboardThroughFullAdsCacheLoad ${activity.bannerFinished}")
        activity.fullAdsFinished = true
        if (activity.preferences != null && activity.preferences!!.isFirsttime && activity.bannerFinished) {
            activity.showButtonAfterAdsLoad("openDashboardThroughFullAdsCacheLoad", true)
        }
        if (activity.preferences?.isFirsttime != true && activity.bannerFinished) {
            try {
                activity.launchApp()
            } catch (e: Exception) {
                e.printStackTrace()
                println("Rowan SplashActivity exception splash 1 $e")
            }
        }
    }

}
