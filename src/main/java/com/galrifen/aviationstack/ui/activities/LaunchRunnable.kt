/*
 * Runnable that a SplashActivity posts either to hide its still image once video starts or to
 * decide, after a wait, whether to launch. It reads the activity's binding and preferences
 * directly, and the launch branch force-unwraps preferences, so that field must be set before this
 * runs.
 */
package com.galrifen.aviationstack.ui.activities

import android.view.View

/**
 * [kind] 0 hides the splash image once the video starts; any other value runs the
 * delayed launch check.
 */
internal class LaunchRunnable(private val activity : SplashActivity, private val kind: Int) :
    Runnable {
    override fun run() {
        when(kind){
            0 ->{
                println("Dana SplashActivity.startVideo")
                activity.binding?.defaultImageView?.visibility = View.GONE
            }
            else ->{
                println("Dana"+"SplashActivity.launchAppAfterWait "+activity.preferences!!.isFirsttime+" "+activity.binding?.startButton?.visibility)
                // On first run the start button is shown if it is still hidden; on later runs the
                // app launches unless the button is already visible.
                if(activity.preferences!!.isFirsttime && activity.binding?.startButton?.visibility == View.INVISIBLE) {
                    activity.showButtonAfterAdsLoad("both ads and banner not loaded yet", true)
                }else if(!activity.preferences!!.isFirsttime && activity.binding?.startButton?.visibility != View.VISIBLE) {
                    activity.launchApp()
                }
            }
        }
    }

}
