/*
 * Reacts to a prepared MediaPlayer in one of three screens chosen by mode, and each branch sets
 * the video to loop. On the splash screen it posts LaunchRunnable with mode 0 after 300 ms. In
 * BillingListActivitytheme1 it shows the video view and hides the thumbnail and progress views. In
 * BillingListActivitytheme2 it posts DeferredAction with mode 1 after 5000 ms. If the activity
 * does not match the mode, the cast throws ClassCastException.
 */
package com.galrifen.aviationstack.ui.activities

import android.app.Activity
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import app.runnable.DeferredAction
import engine.app.inapp.BillingListActivitytheme1
import engine.app.inapp.BillingListActivitytheme2

class VideoPreparedListener (private val activity: Activity, private val mode: Int):
    MediaPlayer.OnPreparedListener {

    override fun onPrepared(process: MediaPlayer) {
        when (mode) {
            0 -> {
                val activity = activity as SplashActivity
                println("Ravi SplashActivity.setOnPreparedListener")
                process.isLooping = true
                // The no-argument Handler posts to the Looper of the thread running onPrepared.
                Handler().postDelayed(LaunchRunnable(activity, 0), 300)
            }

            1 -> {
                val activity = activity as BillingListActivitytheme1
                process.isLooping = true
                activity.videoView!!.visibility = View.VISIBLE
                activity.thumbnailImage!!.visibility = View.GONE
                activity.progressView!!.visibility = View.GONE
            }

            else -> {
                val activity = activity as BillingListActivitytheme2
                println("BillingListActivitytheme2.startVideo pre")
                process.isLooping = true
                Handler().postDelayed(DeferredAction(activity, 1), 5000)
            }
        }
    }
}
