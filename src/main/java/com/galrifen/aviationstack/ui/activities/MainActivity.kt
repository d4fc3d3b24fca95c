/*
 * Creation sets up the nav controller, makes sure the daily alarm exists, and routes the launch
 * Intent's extras. Later Intents delivered to the running activity go through the same routing.
 * Routing only opens a dialog fragment or an activity and leaves the nav graph's current
 * destination in place. Permission results reach the home map through the nav host's primary
 * fragment.
 */
package com.galrifen.aviationstack.ui.activities

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.runnable.DeferredStep
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.galrifen.aviationstack.receiver.MyAlarmReceiver
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.ui.dialogfragments.AirportSearchFragment
import com.galrifen.aviationstack.ui.dialogfragments.FlightRouteFragment
import com.galrifen.aviationstack.ui.dialogfragments.FlightSearchFragment
import com.galrifen.aviationstack.ui.dialogfragments.WeatherDialogFragment
import com.galrifen.aviationstack.ui.fragments.WorldMapFragment
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.aviationstack.utils.NotificationUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.utils.Prefs

/**
 * Home host: nav_host_main holds the navigation graph (home map, More). The deep-link extras that
 * the splash, TransLaunchFullAdsActivity, notifications, the widget and MapperActivity hand on
 * (click_type, click_value, keyFlightCode, keyFlightNo, manageHistory) open the screen they name.
 */
class MainActivity : BaseActivity() {

    var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The cast assumes nav_host_main holds a NavHostFragment; any other fragment there throws.
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController
        // Only MyAlarmReceiver re-arms the daily promo alarm, so the first one is set here, once.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_NO_CREATE
        // FLAG_NO_CREATE only looks up an existing PendingIntent. It returns null when none
        // matches request code 0 and an equal Intent, so the alarm is scheduled only then. From
        // API level S a mutability flag must be given, hence FLAG_MUTABLE.
        if (PendingIntent.getBroadcast(this, 0, Intent(this, MyAlarmReceiver::class.java), flags) == null) {
            NotificationUtils.scheduleDailyAlarm(this)
        }
        // Only on first creation: after recreation, as on rotation, the same Intent would open its
        // dialog a second time.
        if (savedInstanceState == null) {
            handleMapper(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new Intent is routed directly; getIntent still returns the launch Intent.
        handleMapper(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The home map asked for location (request 11); on a grant its map is asked for again, so
        // its onMapReady gets past the permission check.
        if (requestCode == 11 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Reached only for request 11 with a non-empty grant; an interrupted request gives
            // empty arrays. The primary navigation fragment is the current destination, and on any
            // other destination the cast gives null and nothing runs.
            val home = (supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? WorldMapFragment
            home?.let { DeferredStep(it, 25).run() }
        }
    }

    fun handleMapper(intent: Intent?) {
        val clickType = intent?.getStringExtra("click_type")
        val clickValue = intent?.getStringExtra("click_value")
        println("MainActivity.handleMapper $clickType $clickValue")
        // Both extras must be present, though only click_value picks the target; click_type is
        // otherwise just printed.
        if (clickType == null || clickValue == null) return
        // Unknown values open nothing. For DL_KEY_FLIGHT, missing code or number extras become
        // empty strings and manageHistory defaults to false.
        when (clickValue) {
            "DL_BY_FLIGHT" -> FlightSearchFragment().show(supportFragmentManager, "FlightSearchFragment")
            "DL_BY_AIRPORT" -> AirportSearchFragment().show(supportFragmentManager, "AirportSearchFragment")
            "DL_BY_ROUTES" -> FlightRouteFragment().show(supportFragmentManager, "FlightRouteFragment")
            "DL_KEY_FLIGHT" -> AppUtils.openFlightNumber(
                this,
                intent.getStringExtra("keyFlightCode") ?: "",
                intent.getStringExtra("keyFlightNo") ?: "",
                intent.getBooleanExtra("manageHistory", false)
            )
            "DL_KEY_SCAN" -> startActivity(Intent(this, BoardingHistoryActivity::class.java))
            "DL_KEY_FAVOURITE" -> startActivity(Intent(this, FavouriteActivity::class.java))
            "DL_KEY_WEATHER" -> {
                // The daily weather notification is about the last searched city.
                val location = Prefs(this).preferences.getString("KEY_LAST_SEARCH_LOCATION", null)
                // With no city searched yet there is nothing to show, so the tap opens no dialog.
                if (location != null) {
                    val fragment = WeatherDialogFragment()
                    fragment.arguments = Bundle().apply { putString("weatherLocation", location) }
                    fragment.show(supportFragmentManager, "WeatherDialogFragment")
                }
            }
        }
    }
}
