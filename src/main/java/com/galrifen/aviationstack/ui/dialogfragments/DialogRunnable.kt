/*
 * Runs one of two unrelated UI actions on its target. The caller must pair each type with the
 * matching target object, because a wrong pairing throws ClassCastException at the cast.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.widget.ViewFlipper
import com.galrifen.aviationstack.ui.fragments.DashboardFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.base.WeatherBaseActivity

/**
 * UI-thread work posted by two callers, chosen by `type`: 2 from SlideTimerTask (target is the
 * DashboardFragment: show its slider's next page), 4 from WeatherBaseActivity when the weather
 * fetch fails (target is that activity: close its progress dialog and tell the user).
 */
class DialogRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // The null-checked calls make this do nothing once the fragment's view is gone. After
            // the last page, ViewFlipper wraps back to the first.
            2 -> (target as DashboardFragment).view?.findViewById<ViewFlipper>(R.id.slider)?.showNext()
            4 -> {
                val activity = target as WeatherBaseActivity
                activity.dismissProgressDialog()
                activity.showToast(activity.getString(R.string.check_internet_connections))
            }
        }
    }
}
