/*
 * Drives BillingListActivitytheme2 under Robolectric through plan selection, the continue-with-ads
 * exit and the manage-subscriptions link. launch starts it with the FromSplash flag and a page id
 * as extras and runs pending main-thread work. Selecting the yearly plan must update the
 * description to its price. Pressing subscribe must still leave Slave reporting no purchase, with
 * the screen open and no dialog.
 */
package engine.app.inapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BillingListActivitytheme2Test {
    /**
     * fromSplash is passed as the text "true" or "false" and decides whether the continue-with-ads
     * option is shown.
     */
    private fun launch(fromSplash: String): BillingListActivitytheme2 {
        val intent = Intent(RuntimeEnvironment.getApplication(), BillingListActivitytheme2::class.java)
            .putExtra("FromSplash", fromSplash)
            .putExtra("Billing_PageId", "TransPage")
        // setup takes the activity through create, start and resume; the idle after it runs work
        // those steps posted.
        val activity = Robolectric.buildActivity(BillingListActivitytheme2::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun premiumScreenListsPlansAndAPurchaseLeavesTheUserUnpaid() {
        val activity = launch("false")
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerViewTheme2)
        assertEquals(4, list.adapter!!.itemCount)
        // RecyclerView binds rows only during layout, so it is measured 1080 px wide with
        // unbounded height and laid out before a view holder is asked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Position 2 of the four rows is expected to be the yearly plan.
        val yearly = list.findViewHolderForAdapterPosition(2)!!.itemView as TextView
        assertTrue(yearly.text.contains("Yearly"))

        yearly.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.findViewById<TextView>(R.id.tvDescription).text.contains("$19.99"))
        // No purchase completes here, so subscribing must set neither hasPurchased nor IS_YEARLY.
        activity.findViewById<View>(R.id.subs_now).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(Slave.hasPurchased(activity))
        assertFalse(Slave.IS_YEARLY)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun continueWithAdsFromTheSplashReturnsToTheCaller() {
        val activity = launch("true")
        val continueView = activity.findViewById<TextView>(R.id.conti_with_ads)
        assertEquals(View.VISIBLE, continueView.visibility)
        // Coming from the splash, continuing with ads finishes the screen with RESULT_OK for the
        // caller.
        continueView.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun manageSubscriptionsOpensThePlayStoreAccountPage() {
        val activity = launch("false")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.conti_with_ads).visibility)
        // Expects an activity started with the Play Store subscriptions page as its data.
        activity.findViewById<View>(R.id.manange_subs).performClick()
        assertEquals(
            "https://play.google.com/store/account/subscriptions",
            shadowOf(activity).nextStartedActivity.dataString
        )
    }
}
