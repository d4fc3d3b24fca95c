/*
 * Playback-error handler shared by the splash screen and two billing screens: kind picks which
 * activity type the stored Activity is cast to, and each branch hides that screen's video view and
 * shows its fallback image.
 */
package com.galrifen.aviationstack.ui.activities

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import engine.app.inapp.BillingListActivitytheme1
import engine.app.inapp.BillingListActivitytheme2

/**
 * On a video playback error, hides the video view and shows the still image instead.
 * [kind] selects the activity: 0 splash, 1 billing theme 1, anything else billing theme 2.
 */
internal class MediaErrorListener(private val activity: Activity, private val kind: Int) :
    MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Each branch returns false, which tells MediaPlayer the error was not handled, so the
        // player goes on to call its completion listener.
        return when (kind) {
            0 -> {
                // A kind that does not match the real activity type throws ClassCastException
                // here.
                activity as SplashActivity
                println("Dana SplashActivity.setOnErrorListener")
                activity.binding?.videoView?.visibility = View.GONE
                activity.binding?.defaultImageView?.visibility = View.VISIBLE
                false
            }
            1 -> {
                activity as BillingListActivitytheme1
                // The billing screens' views are force-unwrapped, so a null view throws here,
                // unlike the splash branch's null-safe access.
                activity.videoView!!.visibility = View.GONE
                activity.defaultImageView!!.visibility = View.VISIBLE
                false
            }
            else -> {
                activity as BillingListActivitytheme2
                activity.videoView!!.visibility = View.GONE
                activity.defaultImageView!!.visibility = View.VISIBLE
                false
            }
        }
    }

}
