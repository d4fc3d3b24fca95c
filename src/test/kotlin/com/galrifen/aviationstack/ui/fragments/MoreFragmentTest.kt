/*
 * Walks from the main screen's More button to the language screen and picks the row at adapter
 * position 6. It then confirms with selectLanguage and checks three effects: GCMPreferences stores
 * index 6, the success toast shows, and SplashActivity is started. The test proves the chosen
 * position is what gets stored, and that the app restarts through its splash screen afterwards.
 */
package com.galrifen.aviationstack.ui.fragments

import com.application.appsrc.activity.LanguageActivity
import com.galrifen.aviationstack.ui.activities.MainActivity
import com.galrifen.aviationstack.ui.activities.SplashActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.fcm.GCMPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {
    @Test
    fun languageFromMoreIsStoredAndRestarts() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.ivMore).performClick()
        // The menu that ivMore opens has to be shown before actionLanguage can be found in the
        // activity's views.
        ShadowLooper.idleMainLooper()
        main.findViewById<android.view.View>(R.id.actionLanguage).performClick()
        // The language screen is launched from the intent MainActivity started, just as Android
        // would launch it.
        val toLanguage = shadowOf(main).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)

        val language = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        val list = language.binding!!.languageRecyclerView
        // A layout pass over 1080x1920 binds the visible rows. Position 6 must be among them, or
        // the !! below throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        language.binding!!.selectLanguage.performClick()

        // The stored value is the clicked row's adapter position.
        assertEquals(6, GCMPreferences(app).language)
        assertEquals(app.getString(R.string.language_changed_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(SplashActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)
    }
}
