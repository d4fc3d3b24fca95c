/*
 * On each timer tick, posts a DialogRunnable for the dashboard with the value 2 to the UI thread;
 * ticks while the fragment has no activity do nothing.
 */
package com.galrifen.aviationstack.ui.fragments

import com.galrifen.aviationstack.ui.dialogfragments.DialogRunnable
import java.util.TimerTask

class SlideTimerTask(private val fragment: DashboardFragment) : TimerTask() {

    companion object {
        const val initialDelay = 0
    }

    override fun run() {
        fragment.activity?.runOnUiThread(
            DialogRunnable(
                fragment,
                2
            )
        )
    }

}
