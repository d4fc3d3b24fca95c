/*
 * Launches the main screen with a deeplink click_type whose click_value is DL_BY_FLIGHT, and
 * checks that the flight search dialog ends up shown under the FlightSearchFragment tag.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import com.galrifen.aviationstack.ui.dialogfragments.FlightSearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun flightDeepLinkOpensTheFlightSearch() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("click_type", "deeplink").putExtra("click_value", "DL_BY_FLIGHT")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The fragment is looked up only after the main looper is idled, so work the activity
        // posted during setup has run.
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.findFragmentByTag("FlightSearchFragment") is FlightSearchFragment)
    }
}
