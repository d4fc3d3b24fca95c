/*
 * Follows the launch flow one activity at a time: each screen is built by hand from the intent the
 * previous one started, read with nextStartedActivity. On a first run, start needs the privacy box
 * and leads to TransLaunchFullAdsActivity. That screen sends the user to the language choice and,
 * once that result comes back, to MainActivity. Later runs and purchased users are set up through
 * GCMPreferences and BillingPreference before the splash is built. Idling the main looper for ten
 * seconds lets the splash's delayed step run.
 */
package com.galrifen.aviationstack.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.application.appsrc.activity.LanguageActivity
import com.galrifen.aviationstack.engine.TransLaunchFullAdsActivity
import com.galrifen.aviationstack.ui.fragments.WorldMapFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.fcm.GCMPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Takes the next intent the activity started, or null if none is queued.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun firstRunGoesThroughTheLanguageChoiceToHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val start = splash.binding!!.layoutStart
        // On a fresh install the start layout shows at once.
        assertEquals(View.VISIBLE, start.visibility)
        splash.findViewById<CheckBox>(R.id.cbPrivacy).isChecked = true
        start.performClick()

        val toTrans = next(splash)
        assertEquals(TransLaunchFullAdsActivity::class.java.name, toTrans.component!!.className)
        val trans = Robolectric.buildActivity(TransLaunchFullAdsActivity::class.java, toTrans).setup().get()
        val toLanguage = next(trans)
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)

        val language = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        val list = language.binding!!.languageRecyclerView
        // Measuring and laying the list out makes RecyclerView create view holders; without this
        // the lookup at position 2 would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        language.binding!!.selectLanguage.performClick()
        assertTrue(language.isFinishing)
        // The stored language value equals the clicked position, 2.
        assertEquals(2, GCMPreferences(app).language)

        // Hands the language screen's OK result back to the launch screen, which then moves on to
        // MainActivity.
        shadowOf(trans).receiveResult(toLanguage, Activity.RESULT_OK, null)
        val toMain = next(trans)
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // The home opens on the world map, both as the nav controller's destination and as the nav
        // host's primary fragment.
        assertEquals(R.id.worldMapFragment, main.navController!!.currentDestination!!.id)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is WorldMapFragment)
        // the home speaks the chosen language, German
        assertEquals("Geplante Flüge", main.findViewById<android.widget.TextView>(R.id.tvSchedule).text.toString())
    }

    @Test
    fun laterRunGoesStraightHome() {
        // Marking the app as already run and the language page as shown lets the launch screen
        // skip the language choice.
        GCMPreferences(app).apply { setFirsttimeString("false"); languagePageShown(true) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        val toTrans = next(splash)
        assertEquals(TransLaunchFullAdsActivity::class.java.name, toTrans.component!!.className)
        val trans = Robolectric.buildActivity(TransLaunchFullAdsActivity::class.java, toTrans).setup().get()
        assertEquals(MainActivity::class.java.name, next(trans).component!!.className)
    }

    @Test
    fun purchasedUserSkipsTheLaunchScreens() {
        engine.app.inapp.BillingPreference(app).setMonthly(true)
        GCMPreferences(app).setFirsttimeString("false")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Ten seconds of looper time run the splash's delayed navigation, after which a monthly
        // subscriber goes straight to MainActivity.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
    }

    @Test
    fun startWithoutThePrivacyBoxOnlyAsks() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.binding!!.layoutStart.performClick()
        assertEquals(app.getString(R.string.please_read_and_accept), ShadowToast.getTextOfLatestToast())
        // Without the box checked only the toast appears, and no activity is started.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
