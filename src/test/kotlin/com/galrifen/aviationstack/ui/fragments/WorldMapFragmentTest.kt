/*
 * Checks WorldMapFragment, which home() finds as the primary navigation fragment of MainActivity's
 * nav host. The first test writes an airports JSON file under filesDir, points Prefs at it and
 * gives the shadow LocationManager a last known GPS fix. It expects no markers until location
 * permission is granted, then one marker per airport with coordinates. It also checks the info
 * window text and the card dialog that clicking the window opens. The second test removes network
 * info and expects the search card to open CheckConnectionActivity.
 */
package com.galrifen.aviationstack.ui.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import com.galrifen.aviationstack.ui.activities.CheckConnectionActivity
import com.galrifen.aviationstack.ui.activities.MainActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WorldMapFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun home(main: MainActivity): WorldMapFragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!
            .childFragmentManager.primaryNavigationFragment as WorldMapFragment

    @Test
    fun downloadedAirportsBecomeMarkers() {
        // Clearing the shared singleton makes the fragment read the file written below instead of
        // airports a previous test loaded.
        AirportsAllData.getInstance().airports = null
        val file = File(app.filesDir, "FlightTracker/airports.txt")
        file.parentFile!!.mkdirs()
        // The middle record has no latitude or longitude. The expected markers are only Heathrow
        // and Narita, so an airport without a position produces no marker.
        file.writeText("""{"data":[
            {"airport_name":"Heathrow","iata_code":"LHR","latitude":"51.47","longitude":"-0.45","city_name":"London","country_name":"United Kingdom","timezone":"Europe/London"},
            {"airport_name":"No position","iata_code":"XXX"},
            {"airport_name":"Narita","iata_code":"NRT","latitude":"35.76","longitude":"140.38","city_name":"Tokyo","country_name":"Japan","timezone":"Asia/Tokyo"}]}""")
        // commit() writes synchronously, so the path is stored before MainActivity starts and
        // reads it.
        Prefs(app).preferences.edit().putString(Prefs.KEY_AIRPORT_PATH, file.path).commit()
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.0; longitude = 2.0 }
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs looper tasks posted up to 2 seconds ahead, so delayed startup work has run before
        // the map is queried.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        var map: GoogleMap? = null
        (home(main).childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // the first run asks for location; the markers come once the user grants it
        assertEquals(11, shadowOf(main).lastRequestedPermission.requestCode)
        // No markers may exist while the permission request is still unanswered.
        assertEquals(0, map!!.markers.size)
        // Both steps are needed: the shadow app must hold the permission for later permission
        // checks, and the activity has to receive the result with the same request code it asked
        // with.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.onRequestPermissionsResult(11, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Polls up to 50 times at 50 ms, about 2.5 s, until both markers exist. A timeout is not
        // raised here; the assert below fails instead.
        repeat(50) { if (map!!.markers.size < 2) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }

        // Marker order follows the file order, so markers[1] is Narita.
        assertEquals(listOf("Heathrow", "Narita"), map!!.markers.map { it.title })
        // The info window's location line is built as "city, country", giving "Tokyo, Japan" here.
        val window = map!!.infoWindowAdapter.getInfoWindow(map!!.markers[1])
        assertEquals("Tokyo, Japan", window.findViewById<android.widget.TextView>(R.id.tvLocation).text.toString())
        // Clicking the info window opens a dialog, and the latest dialog must show that marker's
        // airport name.
        map!!.onInfoWindowClickListener.onInfoWindowClick(map!!.markers[1])
        val card = ShadowDialog.getLatestDialog()
        assertEquals("Narita", card.findViewById<android.widget.TextView>(R.id.tvAirport).text.toString())
    }

    @Test
    fun offlineHomeButtonOpensTheOfflineScreen() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the app treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home(main).binding!!.cvSearch.performClick()
        assertEquals(CheckConnectionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
