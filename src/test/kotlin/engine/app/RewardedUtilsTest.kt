/*
 * Checks how RewardedUtils.showRewardedAndContinuePrompt reacts to the rewarded-video settings
 * held in Slave's static strings. Each test sets those strings, builds a plain Activity and asks
 * for the prompt for one feature key. It then reads the Robolectric dialog and the callback
 * counters. Continue runs onContinued, the cross runs onCancelled, and with no rewarded ad loaded
 * the watch button does nothing.
 */
package engine.app

import android.app.Activity
import android.view.View
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardedUtilsTest {
    /**
     * Counts calls to each callback so a test can assert that a path ran exactly once or not at
     * all.
     */
    private var continued = 0
    private var cancelled = 0
    private val callback = object : RewardedUtils.RewardedContinueCallback {
        override fun onContinued() { continued++ }
        override fun onCancelled() { cancelled++ }
    }

    /**
     * Slave's fields are static and outlive a test, so each test ends by restoring the values
     * unpaidUserWithDefaultConfigRunsTheJobAtOnce expects.
     */
    @After
    fun resetConfig() {
        Slave.REWARDED_VIDEO_freeusecount = "F"
        Slave.REWARDED_VIDEO_status = "false"
        Slave.REWARDED_VIDEO_perdaylimit = "0"
    }

    @Test
    fun unpaidUserWithDefaultConfigRunsTheJobAtOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With those values the job runs straight away: onContinued fires once and no dialog is
        // ever shown.
        RewardedUtils(activity).showRewardedAndContinuePrompt("REWARDED_FEATURE_1", callback)
        assertEquals(1, continued)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun freeUseCountShowsPromptAndContinueRunsTheJob() {
        // F#3 makes the prompt offer Continue and hide Watch ads.
        Slave.REWARDED_VIDEO_freeusecount = "F#3"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardedUtils(activity).showRewardedAndContinuePrompt("REWARDED_FEATURE_2", callback)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(0, continued)
        val continueButton = dialog.findViewById<View>(R.id.rlContinue)
        assertEquals(View.VISIBLE, continueButton.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.rlWatchAds).visibility)

        // Continue runs onContinued, dismisses the dialog and records the use in GCMPreferences,
        // whose feature 2 count then reads 1.
        continueButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, continued)
        assertFalse(dialog.isShowing)
        assertEquals(1, GCMPreferences(activity).remainingInAppCountFeature2)
    }

    @Test
    fun freeUsesSpentHideContinueAndCrossCancels() {
        // With the setting 1 and feature 1's stored count already at 1, Continue is hidden, which
        // leaves the watch button and the cross.
        Slave.REWARDED_VIDEO_freeusecount = "1"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GCMPreferences(activity).remainingInAppCountFeature1 = 1
        RewardedUtils(activity).showRewardedAndContinuePrompt("REWARDED_FEATURE_1", callback)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.rlContinue).visibility)
        // The cross reports onCancelled and never onContinued.
        dialog.findViewById<View>(R.id.cross_icon).performClick()
        assertEquals(0, continued)
        assertEquals(1, cancelled)
    }

    @Test
    fun watchAdWithNoAdLeavesThePromptOpen() {
        // R with the rewarded status on and a daily limit of 3 shows the Watch ads button.
        Slave.REWARDED_VIDEO_freeusecount = "R"
        Slave.REWARDED_VIDEO_status = "true"
        Slave.REWARDED_VIDEO_perdaylimit = "3"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardedUtils(activity).showRewardedAndContinuePrompt("REWARDED_FEATURE_3", callback)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.rlWatchAds).visibility)
        // no rewarded ad ever loads here, so the overlay that blocks the button stays
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.disableView).visibility)
        // Clicking while no ad is loaded leaves the dialog showing and onContinued uncalled.
        dialog.findViewById<View>(R.id.rlWatchAds).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        assertEquals(0, continued)
    }
}
