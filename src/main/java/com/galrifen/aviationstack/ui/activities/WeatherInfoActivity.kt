/*
 * Has no layout of its own. onCreate hooks the fragment manager so the activity finishes when the
 * weather dialog is destroyed. It then asks requestForWeather for the city and shows the dialog
 * from its callback.
 */
package com.galrifen.aviationstack.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.ui.dialogfragments.WeatherDialogFragment

/**
 * Weather of the board's city, opened from the board's weather row ("capital"): it requests the
 * city's weather (served from weather_db while fresh) and shows it in the weather dialog, closing
 * when the dialog is dismissed.
 */
class WeatherInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes the text "null", because toString on a null String? yields that.
        val capital = intent.getStringExtra("capital").toString()
        // Passing false watches only this manager's own fragments, not child fragments. The dialog
        // is added here, so its destruction ends the activity.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is WeatherDialogFragment) finish()
            }
        }, false)
        // The dialog reads the report the request leaves in weather_db, so it opens once the
        // report is there (from the cache while fresh, else from the server). Offline the request
        // only shows its toast, and the screen closes.
        if (!com.tools.weather.utils.Utils.isNetworkAvailable(this)) finish()
        requestForWeather(capital) {
            val fragment = WeatherDialogFragment()
            // The dialog finds the city under the "weatherLocation" argument, the same text that
            // was used for the request.
            fragment.arguments = Bundle().apply { putString("weatherLocation", capital) }
            fragment.show(supportFragmentManager, "WeatherDialogFragment")
        }
    }
}
