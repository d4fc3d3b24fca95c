/*
 * Applies the left-slide enter and exit animations to the next activity transition; the given
 * context must be an Activity, or the cast fails.
 */
package com.application.tutorial.activity.anim

import android.app.Activity
import android.content.Context
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R

object Animatoo {
    @JvmStatic
    fun overrideSlideLeft(context: Context) {
        (context as Activity).overridePendingTransition(
            R.anim.animate_slide_left_enter,
            R.anim.animate_slide_left_exit
        )
    }
}
